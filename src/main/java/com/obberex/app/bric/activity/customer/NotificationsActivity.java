/*
 * Shows a paged list of notification messages fetched over the network, with pull-to-refresh,
 * load-more and a tap to expand or collapse a message. initData builds the list and adapter and
 * requests page 1; initView2 then wires taps, refresh and the real load-more handler, replacing
 * the placeholder set in initData. Every load goes through loadMessages, whose callback keeps the
 * list, pageNum and the empty, error and loading views in step, and drops any reply whose page no
 * longer matches pageNum. When a fetched page holds a message with send status 0, it also submits
 * a follow-up request whose outcome is only logged.
 */
package com.obberex.app.bric.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_user.NotificationsBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.adapter.MessageListAdapter;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.databinding.ActivityNotificationsBinding;
import com.obberex.app.bric.req.ReqNotificationMsgBean;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gn.app.netlib.os_presenter.UserPView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NotificationsActivity extends AppBaseActivity {

    /**
     * Cast from the base class's dataBinding in initData; initData, initView2, initEvent and
     * loadMessages return early when it is null.
     */
    public ActivityNotificationsBinding binding;
    /**
     * Page last requested, starting at 1; raised before a load-more request and lowered again if
     * that request fails, so after a failure it names the last page that loaded.
     */
    public int pageNum = 1;
    /**
     * Passed to the adapter and only changed in place with clear and addAll, never reassigned
     * after initData.
     */
    public ArrayList messages;
    public MessageListAdapter adapter;
    /**
     * Set once any fetched page contains a message with send status 0; nothing in this class sets
     * it back to false, so later pages also trigger the status request.
     */
    public boolean hasUnsentMessages;
    /**
     * Becomes true after the first load that does not end in the empty state; until then each load
     * shows the full-screen loading overlay.
     */
    public boolean hasLoaded=false;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_notifications;
    }

    public static final int DEFAULT_FLAG = 0;

    @SuppressWarnings("unchecked")
    @Override
    public final void initData(Bundle savedInstanceState) {
        BuriedTool.getInstance().logSimpleEvent("notification","notification","loadStart");
        binding = (ActivityNotificationsBinding) dataBinding;
        if (binding == null) {
            return;
        }
        messages = new ArrayList();
        adapter = new MessageListAdapter(messages);
        // Turning off change animations stops notifyItemChanged, used when a message folds or
        // unfolds, from cross-fading the old and new row.
        SimpleItemAnimator animator = (SimpleItemAnimator) binding.recyclerView.getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Placeholder that only stops the load-more spinner; initView2 replaces it with the paging
        // handler.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                binding.refreshLayout.finishLoadMore();
            }
        });
        BuriedTool.getInstance().logSimpleEvent("notification","notification","loadComplete");
        // Starts the first request with pageNum still at 1.
        loadMessages();

    }

    @SuppressWarnings("unchecked")
    @Override
    public final void initView2() {
        // Relies on binding assigned in initData; without it none of the listeners below are
        // wired.
        if (binding == null) {
            return;
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TextView tv_content = view.findViewById(R.id.tv_content);
                // A folded row expands only if its text is actually cut off; tapping an expanded
                // row always folds it again.
                if (((NotificationsBean) messages.get(position)).isFold()) {
                    try {
                        // If the view has no layout yet, getLayout returns null, the call below
                        // throws, the exception is caught and the row is unfolded anyway.
                        Layout layout = tv_content.getLayout();
                        int line = tv_content.getLineCount() - 1;
                        //文本未被截断时不展开
                        if (layout.getEllipsisCount(line) <= 0) {
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ((NotificationsBean) messages.get(position)).setFold(false);
                } else {
                    ((NotificationsBean) messages.get(position)).setFold(true);
                }
                // Rebinds only this row so the adapter redraws it with the new fold state.
                adapter.notifyItemChanged(position);
            }

        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page; the success callback clears the
                // list when pageNum is 1.
                pageNum = 1;
                loadMessages();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Treats 10 as the page size: with pageNum 2 and 15 messages, 20 > 15 means the
                // last page came back short, so it stops; with 20 messages it goes on to page 3.
                int pageSize = 10;
                if (pageNum * pageSize > messages.size()) {
                    if (binding != null) {
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }
                    return;
                }
                // Incremented before the request so the callback's requestedPage check and the
                // failure rollback both see the new page.
                pageNum++;
                loadMessages();
            }
        });
    }


    @Override
    public final void initEvent() {
        if (binding == null) {
            return;
        }
        //设置标题
        binding.titleBar.tvTitle.setText(getResources().getText(R.string.title_notifications));
        // Both back views route to onClick, which finishes the activity.
        binding.titleBar.tvBack.setOnClickListener(this);
        binding.titleBar.layoutBack.setOnClickListener(this);
        setTouchEffect(binding.titleBar.tvBack, binding.titleBar.layoutBack);
    }


    /**
     * Ends every load: hides the overlay and stops both spinners; only when isLoaded is false does
     * it show the error panel.
     */
    public final void showLoadError(boolean isLoaded) {
        if (binding != null) {
            hideLoading(binding.layoutRoot);
        }
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }
        if (!isLoaded) {
            if (binding != null) {
                binding.layoutError.container.setVisibility(View.VISIBLE);
                binding.layoutError.tvErrorInfo.setText(getResources().getString(R.string.tv_notifications_load_error));
                // Each failure sets a fresh listener; tapping retry hides the panel and restarts
                // at page 1.
                binding.layoutError.tvRetryNow.setOnClickListener(new ViewOnClickBaseListener() {
                    @Override
                    public void onViewClick(View v) {
                        binding.layoutError.container.setVisibility(View.GONE);
                        pageNum = 1;
                        loadMessages();
                    }
                });
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final void loadMessages() {
        if (binding == null) {
            return;
        }
        BuriedTool.getInstance().logSimpleEvent("requestMsg","notification", "request");
        // Only loads before the list first fills cover the screen with the loading overlay; later
        // loads skip it.
        if (!hasLoaded) {
            binding.layoutRoot.setVisibility(View.VISIBLE);

            showLoading(binding.layoutRoot);
        }
        ReqNotificationMsgBean req = new ReqNotificationMsgBean();
        req.setPageNum(pageNum);
        // Captured so the callback can tell whether pageNum moved on while this request was in
        // flight.
        final int requestedPage = pageNum;
        DataResultCallback callback = new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (isActivityDestroyed()) {
                    return;
                }
                BuriedTool.getInstance().logEvent("requestMsg","notification", "response",
                        "pageNum:" + pageNum);
                // A refresh or new intent during a load-more resets pageNum, so a reply for page 3
                // arriving after pageNum went back to 1 is dropped instead of appended, and
                // returns before showLoadError.
                if (requestedPage != pageNum) {
                    return;
                }
                // Non-list data skips the list update but still reaches showLoadError(true) to end
                // the loading state.
                if (data instanceof List) {
                    // Page 1 replaces the list; later pages append to it.
                    if(pageNum==1){
                        messages.clear();
                    }
                    List<NotificationsBean> tempData = (List<NotificationsBean>) data;
                    for (NotificationsBean message : tempData
                    ) {
                        // Stops scanning at the first message with send status 0; one is enough to
                        // trigger the status request below.
                        if (message.getSendStatus() == 0) {
                            hasUnsentMessages = true;
                            break;
                        }
                    }


                    messages.addAll(tempData);


                    // The empty state appears only when page 1 returned nothing; an empty later
                    // page leaves the existing rows shown.
                    if (pageNum == 1 && messages.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.emptyText.setVisibility(View.VISIBLE);
                    }else {
                        hasLoaded=true;
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.emptyText.setVisibility(View.GONE);
                        if (hasUnsentMessages) {
                            BuriedTool.getInstance().logSimpleEvent("updateMsgStatus","notification", "request");
                            // The follow-up request carries a plain BaseReqBean with no page; its
                            // callbacks only log the outcome and never touch the list.
                            BaseReqBean req = new BaseReqBean();
                            DataResultCallback callback = new DataResultCallback() {
                                @Override
                                public <T> void onDataResultSuccess(T data) {
                                    if (isActivityDestroyed()) {
                                        return;
                                    }
                                    BuriedTool.getInstance().logEvent("updateMsgStatus","notification", "request","success");

                                }

                                @Override
                                public <T> void onDataResultFailure(T data) {
                                    if (isActivityDestroyed()) {
                                        return;
                                    }
                                    // Falls back to the generic network error text unless the
                                    // failure data is a String.
                                    String info=getResources().getString(R.string.tv_net_error);
                                    if(data instanceof  String){
                                        info=(String) data;
                                    }

                                    BuriedTool.getInstance().logEvent("updateMsgStatus","notification", "request",info);

                                }

                                @Override
                                public <T> void onDataResultThrowable(T data, ErrorType type, String info) {
                                    if (isActivityDestroyed()) {
                                        return;
                                    }
                                    BuriedTool.getInstance().logEvent("updateMsgStatus","notification", "request","errorInformation");
                                }
                            };
                            new UserPView().submitAction(req, callback);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                // Called on the success path with true, so it only hides the overlay and stops the
                // spinners.
                showLoadError(true);
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                if (isActivityDestroyed()) {
                    return;
                }
                // Rolls back a failed load-more: requesting page 3 and failing leaves pageNum at
                // 2, so the next load-more asks for page 3 again; skipped when pageNum has since
                // changed or is already 1.
                if (requestedPage == pageNum && pageNum > 1) {
                    pageNum--;
                }
                // false here shows the error panel with its retry button.
                showLoadError(false);
                String info=getResources().getString(R.string.tv_net_error);
                if(data instanceof  String){
                    info=(String) data;
                }
                BuriedTool.getInstance().logEvent("requestMsg","notification", "response",info);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String info) {
                if (isActivityDestroyed()) {
                    return;
                }
                if (requestedPage == pageNum && pageNum > 1) {
                    pageNum--;
                }
                showLoadError(false);
                BuriedTool.getInstance().logEvent("requestMsg","notification", "response",info);
            }
        };
        new UserPView().loadList(req, callback);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both back views close the screen; any other id only gets the base class handling.
        switch (v.getId()) {
            case R.id.layout_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }


    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BuriedTool.getInstance().logSimpleEvent("onNewIntent","notification","request");
        // A new intent to this running activity reloads from page 1, replacing the current list.
        pageNum=1;
        loadMessages();
    }
}
