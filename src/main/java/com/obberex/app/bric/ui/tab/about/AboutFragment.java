/*
 * Builds the About tab. It fills two description texts with a demo amount chosen by country, then
 * inflates one page per image for the user's language into a ViewPager with a row of dots below
 * it. initView casts the base binding and does all of this setup in one pass. The adapter shares
 * the pageViews list, and the page-change listener indexes dots by the same positions, so both
 * must stay the same length. A page transformer scales and fades neighbouring pages, and
 * updateDescImage picks the header image once the pager is ready.
 */
package com.obberex.app.bric.ui.tab.about;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.CustomerHelper;
import com.obberex.app.bric.base.AppBaseFragment;
import com.obberex.app.bric.databinding.LayoutFragmentAboutBinding;

import java.util.ArrayList;

public class AboutFragment extends AppBaseFragment {

    /**
     * Typed view of the base-class binding, set at the start of initView, so every view access
     * below relies on initView having run.
     */
    public LayoutFragmentAboutBinding binding3;

    /**
     * Holds only the most recently created dot; the whole set lives in dots.
     */
    public ImageView dotView;

    public ArrayList<View> pageViews = new ArrayList<View>();

    /**
     * The initial six slots are replaced in initView by an array sized to pageViews, which keeps
     * dots[i] aligned with pager position i.
     */
    public ImageView[] dots = new ImageView[6];
    /**
     * Default pager images, used when the language matches none of Indonesia, Brazil or Mexico;
     * each image array here has eight entries, one page per entry.
     */
    public int[] defaultImages = new int[]{R.mipmap.icon_about_img_1,
            R.mipmap.icon_about_img_2, R.mipmap.icon_about_img_3,
            R.mipmap.icon_about_img_4, R.mipmap.icon_about_img_5, R.mipmap.icon_about_img_6, R.mipmap.icon_about_img_7, R.mipmap.icon_about_img_8};
    public int[] inImages = new int[]{R.mipmap.icon_about_img_1_in,
            R.mipmap.icon_about_img_2_in, R.mipmap.icon_about_img_3_in,
            R.mipmap.icon_about_img_4_in, R.mipmap.icon_about_img_5_in, R.mipmap.icon_about_img_6_in, R.mipmap.icon_about_img_7_in, R.mipmap.icon_about_img_8_in};

    public int[] brazilImages = new int[]{R.mipmap.icon_about_img_1_brazil,
            R.mipmap.icon_about_img_2_brazil, R.mipmap.icon_about_img_3_brazil,
            R.mipmap.icon_about_img_4_brazil, R.mipmap.icon_about_img_5_brazil, R.mipmap.icon_about_img_6_brazil, R.mipmap.icon_about_img_7_brazil, R.mipmap.icon_about_img_8_brazil};

    public int[] esImages = new int[]{R.mipmap.icon_about_img_1_es,
            R.mipmap.icon_about_img_2_es, R.mipmap.icon_about_img_3_es,
            R.mipmap.icon_about_img_4_es, R.mipmap.icon_about_img_5_es, R.mipmap.icon_about_img_6_es, R.mipmap.icon_about_img_7_es, R.mipmap.icon_about_img_8_es};

    /**
     * Picks the header description image by the language read from CustomerHelper. The language is
     * the argument of equals, so a null or unmatched value falls through to the default image.
     */
    public void updateDescImage() {
        String language = CustomerHelper.getUserLanguage();

        if (CountryTool.INDONESIA.getLanguage().equals(language)) {
            binding3.imgLogoDes.setImageResource(R.mipmap.icon_about_heard_des_in);
        } else if (CountryTool.BRAZIL.getLanguage().equals(language)) {
            binding3.imgLogoDes.setImageResource(R.mipmap.icon_about_heard_des_brazil);
        } else if (CountryTool.MEXICO.getLanguage().equals(language)) {
            binding3.imgLogoDes.setImageResource(R.mipmap.icon_about_heard_des_es);
        } else {
            binding3.imgLogoDes.setImageResource(R.mipmap.icon_about_heard_des);
        }
    }

    @Override
    public int getLayoutId() {

        return R.layout.layout_fragment_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initStatusBarBg(R.color.color_main);
        binding3 = (LayoutFragmentAboutBinding) binding;
        try {

            //动态修改文案
            String demoAmount = CurrencyManage.getInstance().getDefaultDemoAmount();
            String country = CurrencyManage.getInstance().getCurrentCountry();
            String currency = CurrencyManage.getInstance().getCurrency();
            // A base demo amount of 20 is scaled per country: Brazil multiplies by getRate and
            // Indonesia by getDemoAmountRate, Mexico is fixed at 30, and any other country keeps
            // 20.
            double defaultAmount = 20;
            if (CountryTool.BRAZIL.getCountry().equals(country)) {
                defaultAmount = CountryTool.BRAZIL.getRate() * defaultAmount;
            } else if (CountryTool.INDONESIA.getCountry().equals(country)) {
                defaultAmount = CountryTool.INDONESIA.getDemoAmountRate() * defaultAmount;
            } else if (CountryTool.MEXICO.getCountry().equals(country)) {
                defaultAmount = 30;
            }
            // Currency prefix plus the formatted number; for Mexico, for example, the currency is
            // followed by the formatted form of "30.0".
            String amount = currency + StringUtil.decimalFormat(String.valueOf(defaultAmount)).toString();

            //初始化数据
            binding3.tvAboutDes2.setText(String.format(getResources().getString(R.string.tv_about_des_2), amount, "90%"));

            // The third text uses the demo amount string from CurrencyManage as it is, not the
            // scaled amount above.
            binding3.tvAboutDes3.setText(String.format(getResources().getString(R.string.tv_about_des_3), demoAmount));

            // Pager images follow the language stored on the user entity, not the country used for
            // the amounts, so the two are chosen independently.
            String language = UserManager.getInstance().getUserEntity().getLanguage();

            if (CountryTool.INDONESIA.getLanguage().equals(language)) { //根据语言改变
                for (int viewId : this.inImages) {
                    // Each page is a fresh inflation of the same layout with no parent, so the
                    // adapter can attach it later.
                    View view = getLayoutInflater().inflate(R.layout.view_about_img01, null);
                    ImageView pagerView = view.findViewById(R.id.img_bg);
                    pagerView.setImageResource(viewId);
                    pageViews.add(view);
                }
            } else if (CountryTool.BRAZIL.getLanguage().equals(language)) {
                for (int viewId : this.brazilImages) {
                    View view = getLayoutInflater().inflate(R.layout.view_about_img01, null);
                    ImageView pagerView = view.findViewById(R.id.img_bg);
                    pagerView.setImageResource(viewId);
                    pageViews.add(view);
                }
            } else if (CountryTool.MEXICO.getLanguage().equals(language)) {
                for (int viewId : this.esImages) {
                    View view = getLayoutInflater().inflate(R.layout.view_about_img01, null);
                    ImageView pagerView = view.findViewById(R.id.img_bg);
                    pagerView.setImageResource(viewId);
                    pageViews.add(view);
                }
            } else {
                for (int viewId : this.defaultImages) {
                    View view = getLayoutInflater().inflate(R.layout.view_about_img01, null);
                    ImageView pagerView = view.findViewById(R.id.img_bg);
                    pagerView.setImageResource(viewId);
                    pageViews.add(view);
                }
            }

            try {
                // The pager is as wide as the screen minus 100dp, with height = width / 0.8434505;
                // a width of 980px, for example, gives 1161px after truncation. If the layout
                // params are not RelativeLayout params, the cast fails, the error is ignored, and
                // the XML size stays.
                int padding = ScreenUtil.dip2px(BaseApplication.getInstance(), 100);
                int width = ScreenUtil.Width(getActivity()) - padding;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding3.viewPager.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = (int) (width / 0.8434505f);
                binding3.viewPager.setLayoutParams(layoutParams);
            } catch (Exception e) {
            }

            //圆点尺寸与间距的像素值
            int mDotSize = ScreenUtil.dip2px(BaseApplication.getInstance(), 5);
            // Half of 5dp on each side gives roughly 5dp between neighbouring dots; integer
            // division drops an odd pixel, so 15 becomes 7.
            int mDotMargin = ScreenUtil.dip2px(BaseApplication.getInstance(), 5) / 2;

            // Sized from pageViews so that onPageSelected can index every position.
            dots = new ImageView[pageViews.size()];
            //循环取得小点图片
            for (int i = 0; i < pageViews.size(); i++) {
                dotView = new ImageView(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mDotSize, mDotSize);
                params.setMargins(mDotMargin, 0, mDotMargin, 0);
                dotView.setLayoutParams(params);
                dots[i] = dotView;

                // Only the first dot starts selected; setCurrentItem below moves the selection
                // through the listener.
                if (i == 0) {
                    dots[i].setBackgroundResource(R.mipmap.icon_dot_select);//默认选中第一张图片
                } else {
                    dots[i].setBackgroundResource(R.mipmap.icon_dot_unselect);
                }
                binding3.viewGroup.addView(dots[i]);
            }

            ZOPageTrans zoPageTrans = new ZOPageTrans();
            binding3.viewPager.setPageTransformer(true, zoPageTrans);

            // A negative margin makes adjacent pages overlap by 30dp instead of leaving a gap.
            int pageMargin = -ScreenUtil.dip2px(BaseApplication.getInstance(), 30); //设置距离
            binding3.viewPager.setPageMargin(pageMargin);
            // A limit equal to the page count keeps every page attached, so normal paging does not
            // reach destroyItem.
            binding3.viewPager.setOffscreenPageLimit(pageViews.size());

            binding3.viewPager.setAdapter(new MypagerAdapter(pageViews));
            // The listener is registered before setCurrentItem, so the jump to index 3 reaches
            // onPageSelected and moves the selected dot from 0 to 3.
            binding3.viewPager.addOnPageChangeListener(new GuidePageChangeListener());
            // Starts on the fourth page, which needs at least four pages; each image set has
            // eight.
            binding3.viewPager.setCurrentItem(3);

            //动态修改标题
            updateDescImage();
        } catch (Exception e) {
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies this tab's status-bar colour when it is shown again, because other tabs such
        // as HelpFragment set a different colour.
        if (!hidden) {
            initStatusBarBg(R.color.color_main);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void initData() {

    }

    /**
     * 指引页面数据适配器
     */
    public class MypagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The identity check works because instantiateItem returns the page view itself as the
            // key.
            return arg1 == arg0;
        }

        /**
         * This is the same list object as pageViews, so adapter positions match the dots indices.
         */
        public ArrayList<View> views;

        public MypagerAdapter(ArrayList<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view but keeps it in the list, so instantiateItem can add the same
            // instance back later.
            if (views.get(position) != null) {
                container.removeView(views.get(position));
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the prebuilt view rather than inflating a new one, so each position always maps
            // to one view instance.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public int getCount() {
            return views.size();
        }
    }

    public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int pos) {
            // Marks dot pos as selected and clears every other dot, so exactly one is marked. pos
            // must stay below dots.length, which holds while dots and the adapter both take their
            // size from pageViews.
            dots[pos].setBackgroundResource(R.mipmap.icon_dot_select);
            for (int i = 0; i < pageViews.size(); i++) {
                if (pos != i) {
                    dots[i].setBackgroundResource(R.mipmap.icon_dot_unselect);
                }
            }
        }
    }
}
