package com.obberex.app.bric.activity.transaction.record;

import com.obberex.app.bric.R;

/**
 * remark:充值错误过渡界面
 */
public abstract class DepositOrderDropBaseActivity extends AppBaseDateActivity {
    /**
     * Guide images for the UPI flow, four entries.
     */
    public int[] upiGuideImages = {R.mipmap.icon_upi_guide_1, R.mipmap.icon_upi_guide_2, R.mipmap.icon_upi_guide_3, R.mipmap.icon_upi_guide_4};//UPI引导图
    /**
     * errorTextIds, smallErrorIcons and errorIcons each hold four entries in the same order. Keep
     * their lengths matched if one array's index is used to read another.
     */
    public static int[] errorTextIds = {R.string.tv_bad_quality_by_photos, R.string.tv_being_mosaic, R.string.tv_shot_lack, R.string.tv_unrecognizable_img};//错误提示文字
    public static int[] smallErrorIcons = {R.mipmap.icon_other_s_error_1,
            R.mipmap.icon_other_s_error_2,
            R.mipmap.icon_other_s_error_3,
            R.mipmap.icon_other_s_error_4};//小图标
    public static int[] errorIcons = {R.mipmap.icon_other_error_1,
            R.mipmap.icon_other_error_2,
            R.mipmap.icon_other_error_3,
            R.mipmap.icon_other_error_4};


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
