package com.obberex.app.bric.activity.transaction.record;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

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


    /**
     * Where a camera shot is written; request code 3 reads the picture from here.
     */
    public Uri cameraUri;

    /**
     * Closes the choose-photo popup.
     */
    public abstract void dismissPopup();

    /**
     * Hides what an open edit dialog shows behind the popup; screens without one have nothing to
     * hide.
     */
    public void dismissEditDialog() {
    }

    /**
     * Closes the popup and opens the gallery; the picked image comes back under request code 2.
     */
    public final void choosePhoto() {
        dismissPopup();
        dismissEditDialog();
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 2);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
