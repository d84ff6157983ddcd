/*
 * Loads the deposit help questions and answers for one payment channel from a bundled XML resource
 * into the activity's helpList, then refreshes the list on the UI thread. It runs as a Runnable on
 * a plain thread started by DepositQAndFActivity. On the first load the user's saved language
 * picks the XML file; on a language switch the picked index picks it. Channel start tags in the
 * file are matched against activity.channelCode, so only items under the matching channel tag are
 * kept.
 */
package com.obberex.app.bric.activity.transaction.deposit.result;

import android.content.res.XmlResourceParser;
import android.os.Handler;

import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.beanlib.DepositHelpBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.CustomerHelper;

import org.xmlpull.v1.XmlPullParser;

class DepositHelpLoader implements Runnable {
    private final DepositQAndFActivity activity;
    /**
     * True for the first load, where the file follows the user's saved language and helpList is
     * left as is. False for a language switch, where languageIndex picks the file and the list is
     * emptied first.
     */
    private final boolean fromUserLanguage;
    /**
     * Popup position of the chosen language; read only when fromUserLanguage is false.
     */
    private final int languageIndex;

    public DepositHelpLoader(DepositQAndFActivity activity, boolean fromUserLanguage, int languageIndex) {
        this.activity = activity;
        this.fromUserLanguage = fromUserLanguage;
        this.languageIndex = languageIndex;
    }

    @Override
    public void run() {
        XmlResourceParser parser = null;
        String language = CustomerHelper.getUserLanguage();
        if (fromUserLanguage) {
            if (CountryTool.INDONESIA.getLanguage().equals(language)) {
                parser = activity.getResources().getXml(R.xml.deposit_help_list_in);
            } else {
                parser = activity.getResources().getXml(R.xml.deposit_help_list_en);
            }
        } else {
            // Clearing here, on the loader thread, drops the previous language's items before new
            // ones are appended.
            activity.helpList.clear();
            // Index 0 is the English entry of the language popup; any other index loads the
            // Indonesian-named file.
            if (languageIndex == 0) {
                parser = activity.getResources().getXml(R.xml.deposit_help_list_en);
            } else {
                parser = activity.getResources().getXml(R.xml.deposit_help_list_in);
            }
        }

        try {
            int eventType = parser.getEventType();
            // Whether the items below the current channel tag belong to the selected channel
            boolean needAdd = false;
            DepositHelpBean dataBean = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Each channel start tag turns needAdd on or off, so items follow the last
                        // channel tag seen. A tag for another channel switches collection off
                        // until a matching tag appears.
                        if ("PERMATABANK".equals(nodeName)) {
                            needAdd = "R_PERMATAVA".equals(activity.channelCode);
                        } else if ("BNI".equals(nodeName)) {
                            needAdd = "R_BNIVA".equals(activity.channelCode);
                        } else if ("CIMB".equals(nodeName)) {
                            needAdd = "R_CIMBVA".equals(activity.channelCode);
                        } else if ("MANDIRI".equals(nodeName)) {
                            needAdd = "R_MANDIRIVA".equals(activity.channelCode);
                        } else if ("BCA".equals(nodeName)) {
                            needAdd = "R_BCAVA".equals(activity.channelCode);
                        } else if ("BRI".equals(nodeName)) {
                            needAdd = "R_BRIVA".equals(activity.channelCode);
                        } else if ("Maybank".equals(nodeName)) {
                            needAdd = "R_MAYBANKVA".equals(activity.channelCode);
                        } else if ("Alfamart".equals(nodeName)) {
                            needAdd = "R_ALFARMART".equals(activity.channelCode);
                        } else if ("QRCODE".equals(nodeName)) {
                            needAdd = "R_QRCODE".equals(activity.channelCode);
                        } else if ("item".equals(nodeName)) {
                            // A new bean is made only while collecting; outside a matching channel
                            // the item end tag below adds nothing.
                            if (needAdd) {
                                dataBean = new DepositHelpBean();
                            }
                        } else if ("q".equals(nodeName)) {
                            if (needAdd && dataBean != null) {
                                // nextText returns the element's text and leaves the parser on its
                                // end tag, so the following next call moves past it.
                                String msg = parser.nextText();
                                dataBean.setTitle(msg);
                            }
                        } else if ("a".equals(nodeName)) {
                            if (needAdd && dataBean != null) {
                                String msg = parser.nextText();
                                dataBean.setContent(msg);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if ("PERMATABANK".equals(nodeName)) {
                        } else if ("BNI".equals(nodeName)) {
                        } else if ("CIMB".equals(nodeName)) {
                        } else if ("MANDIRI".equals(nodeName)) {
                        } else if ("item".equals(nodeName)) {
                            if (needAdd) {
                                if (dataBean != null) {
                                    // The bean is added when its item end tag is seen, with
                                    // whatever title and content were found; a missing q or a
                                    // leaves that field unset.
                                    activity.helpList.add(dataBean);
                                }
                            }
                        }
                        break;
                }
                eventType = parser.next();
            }
            // The list was filled off the UI thread, so the adapter refresh and scroll reset are
            // sent to the main thread. The extra Handler post runs them as a later message on the
            // main looper.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            activity.helpAdapter.notifyDataSetChanged();
                            activity.binding.scrollView.scrollTo(0, 0);
                        }
                    });
                }
            });
        } catch (Exception e) {
            // A parse error stops reading; items added before it stay in helpList and no refresh
            // is posted.
            e.printStackTrace();
        } finally {
            // The resource parser is closed once reading ends, whether it finished or failed.
            parser.close();
        }
    }
}
