/*
 * Shows one picture full screen. The picture is loaded from the "bitUrl" extra through
 * PictureCompressUtils. Tapping it toggles bodyLayout. Unless the "cancelDelete" extra is true, a
 * delete icon opens a confirmation dialog; confirming finishes with RESULT_OK. Leaving by back
 * sets no result, so the caller gets Android's default canceled result.
 */
package com.obberex.app.bric.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obberex.app.bric.R;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.databinding.ActivityFullImgLayoutBinding;
import com.obberex.app.bric.ui.view.dialog.ImgDeleteDialog;
import com.obberex.app.bric.util.PictureCompressUtils;

/**
 * 大图活动
 */
public class FullImgActivity extends AppBaseActivity {
    public ActivityFullImgLayoutBinding binding;
    /**
     * Created only when the activity has an intent, together with the compression request.
     */
    public PictureCompressUtils pictureCompressUtils;

    @Override
    public final void initData(Bundle savedInstance) {
        binding = (ActivityFullImgLayoutBinding) dataBinding;
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.tv_full_img));
        binding.titleBar.tvBack.setOnClickListener(this);
        Intent pIntent = getIntent();
        boolean cancelDelete = false;
        if (null != pIntent) {
            String url = pIntent.getStringExtra("bitUrl");
            cancelDelete = pIntent.getBooleanExtra("cancelDelete", false);
            pictureCompressUtils = new PictureCompressUtils();
            // The loading view covers the container until one of the two callbacks below hides it.
            showLoading(binding.containerLayout);
            pictureCompressUtils.compressPicture(FullImgActivity.this, url, new PictureCompressUtils.OnBitmapCallBack() {
                @Override
                public void onBitmapReady(Bitmap bitmap, byte[] bytes) {
                    hideLoading(binding.containerLayout);
                    if (null != bitmap) {
                        try {
                            // If setImageBitmap throws, the view falls back to loading the image
                            // straight from the url as a URI, but only when the url is non-empty.
                            binding.imgSrc.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            if (!TextUtils.isEmpty(url)) {
                                binding.imgSrc.setImageURI(Uri.parse(url));
                            }
                        }

                    }
                }

                @Override
                public void onBitmapFail(long exceedSize) {
                    hideLoading(binding.containerLayout);
                }
            });
        }
        // cancelDelete stays false when there is no intent, so the delete icon is shown by
        // default.
        if (!cancelDelete) {
            binding.titleBar.ivRight.setVisibility(View.VISIBLE);
            binding.titleBar.ivRight.setImageResource(R.mipmap.icon_delete_img);
            binding.titleBar.ivRight.setOnClickListener(this);
        }
        binding.imgSrc.setOnClickListener(this);
    }

    @Override
    public final void initView2() {
        bindTouchEffect(binding.titleBar.tvBack, binding.titleBar.layoutBack);
    }

    @Override
    public final void initEvent() {

    }

    /**
     * Built on the first delete tap and reused after that, so its confirm listener is attached
     * once.
     */
    public ImgDeleteDialog imgDeleteDialog;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_right:
                if (null == imgDeleteDialog) {
                    imgDeleteDialog = new ImgDeleteDialog(FullImgActivity.this);
                    imgDeleteDialog.sureClickListener = new ImgDeleteDialog.OnDialogSureClick() {
                        @Override
                        public void onSure() {
                            // RESULT_OK is the only result this screen sets, and only after the
                            // user confirms deletion in the dialog.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    };
                }
                imgDeleteDialog.showDialog();
                break;
            case R.id.iv_src:
                // Each tap on the picture flips bodyLayout between visible and gone.
                if (binding.bodyLayout.getVisibility() == View.VISIBLE) {
                    binding.bodyLayout.setVisibility(View.GONE);
                } else {
                    binding.bodyLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_full_img_layout;
    }
}
