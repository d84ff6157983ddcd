/*
 * Lets the user pick a photo from the device gallery, shows a compressed preview of it, and passes
 * the photo's URI string on to the contact-email step. Two pieces of state together mean a picture
 * is chosen: `bitmapPath` and the selected flag of `tvUploadDes`. Both are set after compression
 * returns a bitmap and cleared when the full-image screen returns OK. Touches on `tvSend` are
 * tested against the measured area of the second description string: pressing there shows it in a
 * darker colour, and releasing there opens a web instruction page. Gallery access goes through
 * `PermissionPicUtils`, which needs the permission results forwarded to it.
 */
package com.obberex.app.bric.activity.customer;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.web.OSWebActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.databinding.ActivityChangeWithdrawInfoLayoutBinding;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.WidgetDialogPermisson;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.bric.util.PictureCompressUtils;
import com.obberex.app.bric.util.permission.PermissionPicUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ChangeWithDrawInfoActivity extends AppBaseActivity {
    public ActivityChangeWithdrawInfoLayoutBinding binding;
    public PermissionPicUtils permissionPicUtils;
    /**
     * Read from the intent extra and only forwarded unchanged to the next screen.
     */
    public String accountType;
    /**
     * Falls back to the default resource title when the extra is absent or empty; it is also
     * forwarded to the next screen.
     */
    public String title = "";
    /**
     * URI string of the picked image. It is set only after compression yields a bitmap and reset
     * to "" when the full-image screen returns OK; send requires it to be non-empty.
     */
    public String bitmapPath;
    /**
     * Created lazily on the first pick and reused for later picks.
     */
    public PictureCompressUtils pictureCompressor;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Built once, on the first permanent denial, and reused afterwards.
     */
    public WidgetDialogPermisson permissionDialog;

    /**
     * `uploadDesOne` and `uploadDesSub` form the text of `tvSend`; `uploadDesSub` is the touchable
     * link part, and the length of `uploadDesOne` is its start offset.
     */
    public String uploadDesOne;
    public String uploadDesSub;

    //用于判断点击位置是否在文本内
    public float firstLineTop = 0, firstLineBottom = 0, secondLineBottom = 0, firstLineStartX = 0, secondLineStartX = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_change_withdraw_info_layout;
    }

    @Override
    public final void initView2() {
        if (binding != null && binding.tvUploadDes != null) {
            binding.tvUploadDes.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                        if (v.isSelected()){
                            v.setAlpha(0.5f);
                        }else {
                            v.setAlpha(1f);
                        }
                    } else  {
                        v.setAlpha(1f);
                    }
                    // Not consuming the event lets the click listener set in `initData` still
                    // fire.
                    return false;
                }
            });
        }

        bindTouchEffect(binding.viewTitleBarLayout.tvBack, binding.viewTitleBarLayout.layoutBack);
    }

    @Override
    public final void initData(Bundle bundle) {
        // Every later `binding` access depends on this cast of the base class's `dataBinding`.
        binding = (ActivityChangeWithdrawInfoLayoutBinding) dataBinding;
        Intent intent = getIntent();
        if (intent != null) {
            accountType = intent.getStringExtra("accountType");
            title = intent.getStringExtra("title");
        }
        // `getStringExtra` returns null for a missing extra, and `isEmpty` treats null and ""
        // alike.
        if (TextUtils.isEmpty(title)) {
            title = getResources().getString(R.string.tv_change_withdraw_info);
        }
        binding.viewTitleBarLayout.tvTitle.setText(title);
        binding.viewTitleBarLayout.tvTitle.setTextSize(13f);

        binding.tvUploadDes.setOnClickListener(this);
        binding.viewTitleBarLayout.tvBack.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
        binding.relativeRealPicture.setOnClickListener(this);
        binding.relativeUploadSuccess.setOnClickListener(this);

        uploadDesOne = getResources().getString(R.string.tv_upload_pic_des_one);
        uploadDesSub = getResources().getString(R.string.tv_upload_pic_des_sub);
        // The span covers `[len(One), len(One)+len(Sub))`; with `One` of 20 chars and `Sub` of 8,
        // chars 20 to 27 turn blue.
        SpannableString spannableString = new SpannableString(uploadDesOne + uploadDesSub);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#009AFA"));
        spannableString.setSpan(blueSpan, uploadDesOne.length(), uploadDesOne.length() + uploadDesSub.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvSend.setText(spannableString);

        // Replaces the span text with the HTML version in the resting (unpressed) link colour.
        showDescriptionHtml();

        binding.tvSend.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both zero means the link has not been measured yet, so the measurement happens
                // once and is cached in the fields.
                if (firstLineStartX == 0 && secondLineStartX == 0) {
                    String firstLineText = uploadDesOne;
                    Layout firstLineLayout = binding.tvSend.getLayout();
                    int firstLineStartIndex = firstLineText.length();
                    // The line holding the first char of the link gives the top and bottom of the
                    // link's first row.
                    int firstLineLine = firstLineLayout.getLineForOffset(firstLineStartIndex);
                    Rect firstLineBounds = new Rect();
                    firstLineLayout.getLineBounds(firstLineLine, firstLineBounds);
                    // Horizontal position at the link's start offset.
                    firstLineStartX = firstLineLayout.getPrimaryHorizontal(firstLineStartIndex);
                    firstLineBottom = firstLineBounds.bottom;
                    firstLineTop = firstLineBounds.top;

                    String secondLineText = uploadDesSub;
                    Layout secondLineLayout = binding.tvSend.getLayout();
                    int secondLineStartIndex = firstLineText.length();
                    int secondLineEndIndex = secondLineStartIndex + secondLineText.length();
                    // The line holding the link's end offset is the second row if the link wraps.
                    int secondLineLine = secondLineLayout.getLineForOffset(secondLineEndIndex);
                    Rect secondLineBounds = new Rect();
                    secondLineLayout.getLineBounds(secondLineLine, secondLineBounds);
                    // At the end offset this gives the x where the link stops on its last line.
                    secondLineStartX = secondLineLayout.getSecondaryHorizontal(secondLineEndIndex);
                    secondLineBottom = secondLineBounds.bottom;
                }

                // While the finger is down or moving over the link it is shown in the darker
                // pressed colour.
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    try {
                        float clickX = event.getX();
                        float clickY = event.getY();
                        // A start x greater than the end x means the link wraps. The first-row
                        // part lies right of the start, and the second-row part lies left of the
                        // end, between `firstLineBottom` and `secondLineBottom`. Example: start
                        // 300 and end 120 mean a touch at (350, first row) or at (80, next row)
                        // hits. Otherwise the link is on one line: start 100 and end 260 accept x
                        // from 101 to 259 in the first row. Only two rows are considered.
                        if (firstLineStartX > secondLineStartX) {
                            if (clickX > firstLineStartX && clickY > firstLineTop && clickY < firstLineBottom) {
                                //链接跨行:点击第一行部分
                                showHighlightedDescription(ChangeWithDrawInfoActivity.this);
                            } else if (clickX < secondLineStartX && clickY > firstLineBottom && clickY < secondLineBottom) {
                                //链接跨行:点击第二行部分
                                showHighlightedDescription(ChangeWithDrawInfoActivity.this);
                            }
                        } else {
                            if (clickX > firstLineStartX && clickX < secondLineStartX && clickY > firstLineTop && clickY < firstLineBottom) {
                                //链接在同一行内的点击事件
                                showHighlightedDescription(ChangeWithDrawInfoActivity.this);
                            }
                        }
                    } catch (Exception e) {
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // On release the page opens only if the touch is inside the link, and the
                    // resting colour is restored in every case, including on exception.
                    try {
                        float clickX = event.getX();
                        float clickY = event.getY();
                        if (firstLineStartX > secondLineStartX) {
                            if (clickX > firstLineStartX && clickY > firstLineTop && clickY < firstLineBottom) {
                                //链接跨行:点击第一行部分
                                openInstructionPage();
                            } else if (clickX < secondLineStartX && clickY > firstLineBottom && clickY < secondLineBottom) {
                                //链接跨行:点击第二行部分
                                openInstructionPage();
                            }
                        } else {
                            if (clickX > firstLineStartX && clickX < secondLineStartX && clickY > firstLineTop && clickY < firstLineBottom) {
                                //链接在同一行内的点击事件
                                openInstructionPage();
                            }
                        }
                        showDescriptionHtml();
                    } catch (Exception e) {
                        showDescriptionHtml();
                    }
                } else {
                    // Any other action, such as cancel, restores the resting colour.
                    showDescriptionHtml();
                }
                // Not consuming the event lets `tvSend`'s click still reach `onClick`.
                return false;
            }
        });

        bindTouchEffect(binding.viewTitleBarLayout.tvBack, binding.viewTitleBarLayout.layoutBack);
    }

    @Override
    public final void initEvent() {

    }

    public final void showDescriptionHtml() {
        try {
            // `Html.fromHtml` colours only `uploadDesSub`; the same markup with another colour is
            // used for the pressed state.
            String des = uploadDesOne + "<font color='#00B0FF'>" + uploadDesSub + "</font>";
            binding.tvSend.setText(Html.fromHtml(des));
        } catch (Exception e) {
            // On failure the exception is only recorded, and the current text stays as it is.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Static but works on the passed activity's fields; produces the pressed-state text.
     */
    public static void showHighlightedDescription(ChangeWithDrawInfoActivity activity) {
        try {
            String des = activity.uploadDesOne + "<font color='#215a85'>" + activity.uploadDesSub + "</font>";
            activity.binding.tvSend.setText(Html.fromHtml(des));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Opens the instruction page in the in-app web screen, passing the user's language and country
     * as query values and asking it to hide its title.
     */
    public final void openInstructionPage() {
        Intent intent1 = new Intent(this, OSWebActivity.class);
        Bundle bundle1 = new Bundle();
        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        bundle1.putString("url", String.format("https://www.app.example/changeLoginEmail/index.html#/instructionExample?isApp=1&lng=%s&cty=%s", userInfoBean.getLanguage(), userInfoBean.getCountry()));
        bundle1.putBoolean("hideTitle", true);
        intent1.putExtras(bundle1);
        startActivity(intent1);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the gallery pick started from `granted()`.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                try {
                    // Each outcome below hides this loader: a bitmap, a null bitmap, a size
                    // failure or an exception.
                    showLoading(binding.relativePicture);
                    if (pictureCompressor == null) {
                        pictureCompressor = new PictureCompressUtils();
                    }
                    // Only the URI string is kept as `bitmapPath`; the compressed bitmap is used
                    // just for the preview.
                    pictureCompressor.compressPicture(this, uri.toString(), new PictureCompressUtils.OnBitmapCallBack() {
                        @Override
                        public final void onBitmapReady(Bitmap bitmap, byte[] data) {
                            if (bitmap != null) {
                                hideLoading(binding.relativePicture);
                                bitmapPath = uri.toString();
                                // Swaps the panels so the success panel shows and
                                // `relativeRealPicture` is hidden.
                                if (binding.relativeUploadSuccess.getVisibility() != View.VISIBLE) {
                                    binding.relativeUploadSuccess.setVisibility(View.VISIBLE);
                                }
                                if (binding.relativeRealPicture.getVisibility() != View.GONE) {
                                    binding.relativeRealPicture.setVisibility(View.GONE);
                                }
                                // If setting the bitmap throws, the preview falls back to loading
                                // the URI directly.
                                try {
                                    binding.ivBack.setImageBitmap(bitmap);
                                } catch (Exception e) {
                                    binding.ivBack.setImageURI(uri);
                                }
                                // The selected flag plus white text mark the picture as chosen;
                                // send checks this flag first.
                                binding.tvUploadDes.setSelected(true);
                                binding.tvUploadDes.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                hideLoading(binding.relativePicture);
                                ToastUtil.getInstance().showNormalToast(getResources().getString(R.string.tv_net_error));
                            }
                        }

                        @Override
                        public final void onBitmapFail(long size) {
                            hideLoading(binding.relativePicture);
                            ToastUtil.getInstance().showNormalToast(getResources().getString(R.string.tv_upload_pic_too_large));
                            BuriedTool.getInstance().logEvent("choose_pic", "change_withdraw_account", "response", "too large:" + size);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading(binding.relativePicture);
                    ToastUtil.getInstance().showNormalToast(getResources().getString(R.string.tv_net_error));
                }
            }
        } else if (requestCode == 17 && resultCode == RESULT_OK) {
            bitmapPath = "";
            binding.relativeUploadSuccess.setVisibility(View.GONE);
            binding.relativeRealPicture.setVisibility(View.VISIBLE);
            binding.tvUploadDes.setSelected(false);
            binding.tvUploadDes.setTextColor(getResources().getColor(R.color.color_A1B6C0));
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_send) {
            // Send needs both the selected flag and a non-empty path. If the flag is set but the
            // path is empty, the flag is cleared so the two agree again.
            if (!binding.tvUploadDes.isSelected()) {
                ToastUtil.getInstance().showToast(getResources().getString(R.string.tv_upload_pic_toast));
                return;
            }
            if (TextUtils.isEmpty(bitmapPath)) {
                binding.tvUploadDes.setSelected(false);
                binding.tvUploadDes.setTextColor(getResources().getColor(R.color.color_A1B6C0));
                ToastUtil.getInstance().showToast(getResources().getString(R.string.tv_upload_pic_toast));
                return;
            }
            // The double-click guard runs only after validation passes, so invalid taps still show
            // the toast.
            if (ButtonClickUtil.isFastDoubleClick(R.id.tv_send)) {
                return;
            }
            Intent intent = new Intent(this, InputContactEmailActivity.class);
            intent.putExtra("bitmapPath", bitmapPath);
            intent.putExtra("accountType", accountType);
            intent.putExtra("title", title);
            startActivity(intent);
        } else if (id == R.id.relative_picture) {
            final String permissionName;
            // API 33 and above read images through `READ_MEDIA_IMAGES`; older versions use
            // `READ_EXTERNAL_STORAGE`.
            if (Build.VERSION.SDK_INT >= 33) {
                permissionName = Manifest.permission.READ_MEDIA_IMAGES;
            } else {
                permissionName = Manifest.permission.READ_EXTERNAL_STORAGE;
            }
            // The listener is created once and captures `permissionName` from the first tap.
            if (permissionPicUtils == null) {
                permissionPicUtils = new PermissionPicUtils(new PermissionPicUtils.OnPermissionListener() {
                    @Override
                    public final void granted(String permission) {
                        try {
                            Intent innerIntent = new Intent(Intent.ACTION_PICK, null);
                            innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(innerIntent, 2);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            BuriedTool.getInstance().logEvent("choose_pic", "change_withdraw_account", "response", e.getLocalizedMessage());
                            ToastUtil.getInstance().showNormalToast(getResources().getString(R.string.tv_can_not_find_photo));
                        }
                    }

                    @Override
                    public final void denied(String permission, boolean never) {
                        // Only a permanent denial is handled; an ordinary denial just returns.
                        if (!never) {
                            return;
                        }
                        // The settings dialog appears only when the system would not show a
                        // rationale itself.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(ChangeWithDrawInfoActivity.this, permissionName)) {
                            if (permissionDialog == null) {
                                permissionDialog = new WidgetDialogPermisson(ChangeWithDrawInfoActivity.this);
                                permissionDialog.setOkClickListener(new ViewOnClickBaseListener() {
                                    @Override
                                    public final void onViewClick(View view) {
                                        permissionDialog.cancel();
                                        Intent intent = new Intent();
                                        // Opens this app's details page in system settings so the
                                        // user can grant access there.
                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                                        startActivity(intent);
                                    }
                                });
                                permissionDialog.content = getResources().getString(R.string.tv_permission_photo_title);
                                permissionDialog.contentDes = getResources().getString(R.string.tv_permission_photo_content);
                            }
                            permissionDialog.showDialog();
                        }
                    }
                });
            }
            // Runs on every tap; the outcome arrives via `granted` or `denied`, possibly after
            // `onRequestPermissionsResult`.
            permissionPicUtils.checkPermission(this, permissionName);
        } else if (id == R.id.relative_real_picture) {
            // Shows the chosen picture full screen; its OK result is handled under request code
            // 17.
            Intent intent = new Intent(this, FullImgActivity.class);
            intent.putExtra("bitUrl", bitmapPath);
            startActivityForResult(intent, 17);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is needed for `PermissionPicUtils` to call `granted` or `denied` after a
        // system prompt.
        if (permissionPicUtils != null) {
            permissionPicUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
