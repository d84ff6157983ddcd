package com.obberex.app.bric.adapter;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.beanlib.net.os_user.NotificationsBean;
import com.obberex.app.bric.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Notification list where unread items play an opening animation once and long content can be
 * folded to two lines.
 */
public class MessageListAdapter extends BaseQuickAdapter<NotificationsBean, BaseViewHolder> {

    public MessageListAdapter(@Nullable List<NotificationsBean> data) {
        super(R.layout.notification_item, data);
    }

    @Override
    public final void convert(final BaseViewHolder holder, final NotificationsBean bean) {
        final LottieAnimationView view = holder.getView(R.id.anim_notification);

        // sendStatus 0 means not yet shown; it is set to 1 right after the animation starts, so
        // later binds of the same bean take the static branch and the animation plays only once.
        if (bean.getSendStatus() == 0) {
            holder.getView(R.id.img_email_open).setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            view.playAnimation();

            //为"新"红点添加动画
            Animation animation = new AlphaAnimation(1.0f, 0.0f);
            // The dot fades out over 2 seconds, and fillAfter keeps it transparent until the
            // animation end hides it.
            animation.setDuration(2000);
            animation.setFillAfter(true);
            holder.getView(R.id.vv_notification_dot).startAnimation(animation);

            // A new listener is added on every bind of an unread item; when the animation ends it
            // swaps the animation for the opened-mail icon.
            view.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                    holder.getView(R.id.vv_notification_dot).setVisibility(View.GONE);
                    holder.getView(R.id.img_email_open).setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            bean.setSendStatus(1);
        } else {
            view.setVisibility(View.GONE);
            holder.getView(R.id.vv_notification_dot).setVisibility(View.GONE);
            holder.getView(R.id.img_email_open).setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(bean.getTitle())) {
            holder.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_title, bean.getTitle());
        } else {
            holder.getView(R.id.tv_title).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_time, bean.getCreateTime());//时间
        holder.setText(R.id.tv_content, bean.getContent());//内容

        final TextView view1 = holder.getView(R.id.tv_content);
        // The arrow turns to 90 when folded and to -90 when expanded.
        if(bean.isFold()){ //是否折叠，折叠展示2行，否则全部展示
            view1.setMaxLines(2);
            view1.setEllipsize(TextUtils.TruncateAt.END);
            holder.getView(R.id.img_expand).setRotation(90);
        } else {
            view1.setMaxLines(Integer.MAX_VALUE);
            holder.getView(R.id.img_expand).setRotation(-90);
        }

        // isNeedExpand is -1 until measured, then 0 when the text fits or 1 when it was cut. The
        // check waits for layout because getLayout() has nothing to measure before the text is
        // laid out.
        if (bean.isNeedExpand() == -1) {
            //获取该TextView最后一行被省略的字符数,如果大于0，则需要展开
            try {
                view1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // Checked again inside the callback because the listener stays registered
                        // and runs on every later layout; once the bean holds 0 or 1 it does
                        // nothing.
                        if (bean.isNeedExpand() == -1) {
                            // Counts the characters cut from the last shown line; for example, a
                            // five-line text folded to two lines gives a count above 0.
                            int lineCount = view1.getLayout().getEllipsisCount(view1.getLineCount() - 1);
                            if (lineCount<=0){
                                //不需要折叠
                                bean.setNeedExpand(0);
                                holder.getView(R.id.layout_notification).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_1C2156));
                                holder.getView(R.id.img_expand).setVisibility(View.INVISIBLE);
                            } else {
                                //需要折叠
                                bean.setNeedExpand(1);
                                holder.getView(R.id.layout_notification).setBackgroundResource(R.drawable.msg_list_10_white_bg);
                                holder.getView(R.id.img_expand).setVisibility(View.VISIBLE);

                            }
                        }
                    }
                });
            } catch (Exception e) {
                // Only the registration is inside the try; an exception thrown later inside
                // onGlobalLayout is not caught here.
                e.printStackTrace();
                //捕获异常表示不需要折叠
                bean.setNeedExpand(0);
            }
        } else {
            // Values other than -1, 0 and 1 leave the background and arrow as the recycled view
            // had them.
            if (bean.isNeedExpand() == 0) {
                holder.getView(R.id.layout_notification).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_1C2156));
                holder.getView(R.id.img_expand).setVisibility(View.INVISIBLE);
            } else if (bean.isNeedExpand() == 1) {
                //需要折叠
                holder.getView(R.id.layout_notification).setBackgroundResource(R.drawable.msg_list_10_white_bg);
                holder.getView(R.id.img_expand).setVisibility(View.VISIBLE);
            }
        }
    }
}
