/*
 * Shows the payment instructions for one pending deposit order and closes itself when the order is
 * reported paid, when the countdown runs out, or when the user leaves. initData reads the order
 * and channel code from the intent and inflates one of three stub layouts: an account number to
 * copy, a mart payment code with a generated QR, or a QR that is downloaded, decoded or generated.
 * bindOrderData then fills that layout, starts the countdown and builds the language list. A
 * DepositHelpLoader thread fills the help section, and picking a language reloads it. While
 * resumed, this screen's listener sits in DepositResultEventManager's static slot. Saving the QR
 * goes through MediaStore, on a path chosen by API level and storage access.
 */
package com.obberex.app.bric.activity.transaction.deposit.result;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.GsonTools;
import com.obberex.app.baselib.tool.QRUtil;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.DepositHelpBean;
import com.obberex.app.beanlib.DepositLanguageBean;
import com.obberex.app.beanlib.DepositOrderBean;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.pdata.PTMModelBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.CustomerHelper;
import com.obberex.app.bric.databinding.ActivityDepositQfBinding;
import com.obberex.app.bric.databinding.ViewDepositLayoutCopyBinding;
import com.obberex.app.bric.databinding.ViewDepositLayoutMartBinding;
import com.obberex.app.bric.databinding.ViewDepositLayoutOcrBinding;
import com.obberex.app.bric.iterface.DepositEvent;
import com.obberex.app.bric.iterface.DepositResultEventManager;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.WidgetDialogPermisson;
import com.obberex.app.bric.util.WidgetCommonPopupWindow;
import com.obberex.app.bric.util.permission.PermissionHelper;
import com.obberex.app.bric.util.permission.PermissionSucceed;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositQAndFActivity extends BaseDepositActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Set in initData from the base class's dataBinding; the other methods use it after that
     * point.
     */
    public ActivityDepositQfBinding binding;
    /**
     * Only one of copyBinding, martBinding and ocrBinding is set, chosen by channelCode in
     * initData; layout-specific code checks which one is non-null.
     */
    public ViewDepositLayoutCopyBinding copyBinding;
    public ViewDepositLayoutMartBinding martBinding;
    public ViewDepositLayoutOcrBinding ocrBinding;
    /**
     * The order from the intent extra "obj"; null when the extra is missing or of another type, in
     * which case bindOrderData only logs an error.
     */
    public PTMModelBean orderBean;
    public CountDownTimer countDownTimer;
    /**
     * Channel code from the intent; it picks the stub layout, bank icon, display name and the help
     * section the loader keeps.
     */
    public String channelCode;
    /**
     * Raw list of DepositHelpBean shared with DepositHelpLoader, which clears and appends to it on
     * its own thread before asking the UI thread to refresh helpAdapter.
     */
    public ArrayList helpList;
    public QuickAdapter<DepositHelpBean> helpAdapter;
    /**
     * Last QR bitmap produced by downloadQrCode or showPaymentCode; every save action returns
     * early while it is null.
     */
    public Bitmap qrBitmap;
    /**
     * Single-thread executor for QR downloads, replaced on each download and shut down in
     * onDestroy.
     */
    public ExecutorService executor;
    /**
     * One Toast reused by the copy action, so repeated taps update its text instead of queuing new
     * toasts.
     */
    public Toast toast;
    /**
     * Built on the first tap on the language selector and reused afterwards.
     */
    public WidgetCommonPopupWindow popupWindow;
    /**
     * Language choices in popup order: index 0 English, index 1 Indonesian, matching languageIndex
     * and the loader's file choice.
     */
    public ArrayList languageList;
    /**
     * Reason written to the event log by onBackPressed; stays phone_back when no button, event or
     * timeout set another one, as with a system back press.
     */
    public String backReason = "phone_back";
    /**
     * 0 for English texts, 1 for Indonesian; it picks the language of the copy toasts.
     */
    public int languageIndex = 0;

    /**
     * Receives payment events; the event's text must be JSON with string fields data and status,
     * otherwise the JSONException is caught and the event ignored.
     */
    public DepositEvent depositEventListener = new DepositEvent() {
        @Override
        public void onDepositEvent(Object event) {
            try {
                String result = event.toString();
                JSONObject object = new JSONObject(result);
                String data = object.getString("data");
                String status = object.getString("status");
                // Status "0" closes the screen only when the order number inside data equals this
                // screen's order id. For example, data naming order A1 while
                // orderBean.getOrderid() is A1 cancels the timer and leaves with socket_call_back;
                // events for other orders are ignored.
                if (!TextUtils.isEmpty(status) && "0".equals(status)) {
                    if (orderBean == null) {
                        return;
                    }
                    if (!TextUtils.isEmpty(data)) {
                        DepositOrderBean depositOrderBean = GsonTools.parseJsonToBean(data, DepositOrderBean.class);
                        if (depositOrderBean.getOrderNo().equals(orderBean.getOrderid())) {
                            // The countdown is stopped before leaving so it cannot tick or finish
                            // during the close.
                            cancelTimer();
                            backReason = "socket_call_back";
                            onBackPressed();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.activity_deposit_qf;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registering on every resume makes this screen the receiver of deposit events whenever it
        // is in front; onDestroy empties the slot.
        DepositResultEventManager.depositEvent = this.depositEventListener;
    }

    @Override
    public final void initView2() {
        // Gives the back text and its container the base class's touch feedback.
        bindTouchEffect(binding.titleBar.tvBack, binding.titleBar.layoutBack);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        BuriedTool.getInstance().logEvent("qf_deposit", "qf_deposit", "loadStart");
        binding = (ActivityDepositQfBinding) dataBinding;
        // Without the binding nothing can be shown, so initialization stops and no help loading
        // starts.
        if (binding == null) {
            return;
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Object orderObj = bundle.getSerializable("obj");
            if (orderObj instanceof PTMModelBean) {
                orderBean = (PTMModelBean) orderObj;
            }
            channelCode = bundle.getString("channelCode");
        }

        // A null or unknown channel code falls through to the copy layout used for account-number
        // channels.
        if ("R_ALFARMART".equals(channelCode)) {
            // A view stub can be inflated once; the bound result becomes the one non-null channel
            // binding.
            View copyView = binding.viewStubMart.getViewStub().inflate();
            martBinding = DataBindingUtil.bind(copyView);
            updateChannelLayout(channelCode);
        } else if ("R_QRCODE".equals(channelCode)) {
            View copyView = binding.viewStubOcr.getViewStub().inflate();
            ocrBinding = DataBindingUtil.bind(copyView);
            updateChannelLayout(channelCode);
        } else {
            View copyView = binding.viewStubCopy.getViewStub().inflate();
            copyBinding = DataBindingUtil.bind(copyView);
            updateChannelLayout(channelCode);
        }

        // bindOrderData declares Exception; any failure while filling the layout is printed and
        // the rest of initData still runs.
        try {
            bindOrderData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list starts empty and is filled by the loader thread started at the end of this
        // method.
        helpList = new ArrayList<>();
        helpAdapter = new QuickAdapter<DepositHelpBean>(helpList) {
            @Override
            public int getLayoutRes() {
                return R.layout.item_view_deposit_des_parent;
            }

            @Override
            public void bindItem(VH viewHolder, DepositHelpBean dataBean, int position) {
                if (dataBean != null) {
                    String title = dataBean.getTitle();
                    String des = dataBean.getContent();
                    viewHolder.setText(R.id.tv_title, title);
                    View contentView = viewHolder.setText(R.id.tv_des, des);

                    // With a single entry the answer is always open and the arrow and divider are
                    // hidden, since there is nothing to fold.
                    if (helpList.size() == 1) {
                        contentView.setVisibility(View.VISIBLE);
                        viewHolder.findView(R.id.tv_line).setVisibility(View.GONE);
                        viewHolder.setImage(R.id.img_arrow, R.mipmap.deposit_help_expand_down).setVisibility(View.INVISIBLE);
                    } else {
                        // With several entries only the selected one shows its answer, marked with
                        // the fold-up arrow.
                        if (dataBean.isSelect()) {
                            contentView.setVisibility(View.VISIBLE);
                            viewHolder.setImage(R.id.img_arrow, R.mipmap.deposit_help_fold_up);
                        } else {
                            contentView.setVisibility(View.GONE);
                            viewHolder.setImage(R.id.img_arrow, R.mipmap.deposit_help_expand_down);
                        }
                    }
                }
            }

            @Override
            public void onItemClick(DepositHelpBean dataBean, int position) {
                if (dataBean != null) {
                    // Accordion behaviour: every other entry is closed, then the tapped one
                    // toggles, so a second tap on an open entry closes it. The identity check
                    // keeps the tapped bean out of the reset.
                    for (DepositHelpBean bean : (ArrayList<DepositHelpBean>) helpList) {
                        if (dataBean == bean) {
                            continue;
                        }
                        bean.setSelect(false);
                    }
                    dataBean.setSelect(!dataBean.isSelect());
                }
                // The whole list is rebound because up to two rows may have changed state.
                notifyDataSetChanged();
            }
        };
        binding.helpRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.helpRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.helpRecycler.setAdapter(helpAdapter);
        // Nested scrolling is off so the list moves with the outer scroll view, which the loader
        // resets to the top after each load.
        binding.helpRecycler.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) binding.helpRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // The first help load follows the user's saved language; the index argument is ignored on
        // this path.
        Thread parseDataThread = new Thread(new DepositHelpLoader(this, true, 0));
        parseDataThread.start();
    }

    @Override
    public final void initEvent() {
        try {
            // An error in any of these steps is swallowed by the empty catch, which can leave the
            // title bar partly set without stopping the screen.
            binding.titleBar.tvBack.setOnClickListener(this);
            binding.titleBar.tvTitle.setText(getResources().getString(R.string.tv_deposit_big));
            binding.titleBar.tvRight.setOnClickListener(this);
            binding.titleBar.tvRight.setText(getAppResources().getString(R.string.tv_complete));
        } catch (Exception e) {

        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Counts as granted only if no result is denied; the loop stops at the first denial.
        boolean granted = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                granted = false;
                // After a denial, a false rationale flag means the system will not ask again. The
                // only way forward is the app's settings page, opened from this dialog.
                boolean isCameraShow = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                if (!isCameraShow) {
                    WidgetDialogPermisson dialog = new WidgetDialogPermisson(this);
                    dialog.setOkClickListener(new ViewOnClickBaseListener() {
                        @Override
                        public void onViewClick(View v) {
                            dialog.cancel();
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                            startActivity(intent);
                        }
                    });
                    dialog.showDialog();
                }
                break;
            }
        }
        // Only a full grant for request 1002, the storage request made by the save button, is
        // handed to PermissionHelper; callStorageWrite carries the matching annotation.
        if (granted) {
            if (requestCode == 1002) {
                PermissionHelper.requestPermissionsResult(this, requestCode, permissions);
            }
        }
    }

    /**
     * Runs after the storage write permission is granted for request code 1002, the request the
     * save button makes below Android R.
     */
    @PermissionSucceed(requestCode = 1002)
    private void callStorageWrite() {
        // Nothing to save until a QR bitmap has been loaded, decoded or generated.
        if (qrBitmap == null) {
            return;
        }

        // Picks the image to save. On the QR layout, the TPAY channel with qrUrl type saves the
        // downloaded QR alone and every other case saves a snapshot of layoutSaveArea; the other
        // layouts save qrBitmap. The same choice is repeated in onActivityResult and in the save
        // case of onClick.
        Bitmap currentBitmap = null;
        // orderBean must be non-null here because getChannel is called on it.
        if (ocrBinding != null && orderBean.getChannel().equals("TPAY")) {
            String vaNumberType = orderBean.getVaNumberType();
            if (!TextUtils.isEmpty(vaNumberType) && vaNumberType.equals("qrUrl")) {
                currentBitmap = qrBitmap;
            } else {
                currentBitmap = captureView(ocrBinding.layoutSaveArea);
            }
        } else if (ocrBinding != null) {
            currentBitmap = captureView(ocrBinding.layoutSaveArea);
        } else {
            currentBitmap = qrBitmap;
        }
        saveBitmap(currentBitmap);
    }

    /**
     * Writes the bitmap as a PNG into the shared images collection on a worker thread and reports
     * the result with a toast posted to the UI thread. A null bitmap gives the failure toast at
     * once.
     */
    public final void saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            Toast.makeText(this, getAppResources().getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
            return;
        }
        // The file name carries the current time in milliseconds, giving each save its own name
        // unless two fall in the same millisecond.
        String fileName = "qris_" + System.currentTimeMillis() + ".png";
        DownListener downListener = new DownListener() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String save = getAppResources2().getString(R.string.tv_save_to_ablum);
                        Toast.makeText(DepositQAndFActivity.this, save, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(DepositQAndFActivity.this, getAppResources2().getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
        // A new single-thread executor per save; the shutdown right after submitting lets the
        // accepted task finish and then releases the thread.
        ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
        saveExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                // 执行插入图片操作
                long millisecond = System.currentTimeMillis();
                // MediaStore date columns are in seconds, so the milliseconds are divided by 1000:
                // 1,700,000 ms is stored as 1700.
                contentValues.put(MediaStore.MediaColumns.DATE_ADDED, millisecond / 1000);
                contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, millisecond / 1000);
                // 下载之后放入相册，相册app默认只能看见相册路径下的图片，所以我们把该url保存到相册下面的文件夹中
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "RubikImgDownload");
                    // 第一个参数是图片保存路径
                    // 第二个参数是图片过期时间：为了避免不文件不能立即消失或已保存过的图片还没刷新相册，这里给了闲置一天
                    contentValues.put(MediaStore.MediaColumns.DATE_EXPIRES, (millisecond + 24 * 60 * 60 * 1000) / 1000);
                    // 第三个参数是图片是否是未处理完状态，插入图片和更新图片时都要将pending置为1，当其他app获取到该图片时则是熟悉被处理的图片，不会获取其中的脏数据。
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
                }
                ContentResolver contentResolver = getContentResolver();
                // insert creates the row and returns its content Uri, which receives the image
                // bytes next.
                Uri insertUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                try {
                    try (OutputStream outputStream = contentResolver.openOutputStream(insertUri)) {
                        // PNG ignores the quality argument. A false return is turned into an
                        // IOException so it takes the same cleanup as a failed write.
                        if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                        } else {
                            throw new IOException("Failed to compress");
                        }
                    }
                    // The values are cleared so the update touches only the pending and expiry
                    // columns, not the name and dates again.
                    contentValues.clear();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Clearing IS_PENDING lets other apps see the image, and a null expiry
                        // keeps it from being removed after the day set at insert.
                        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                        contentValues.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
                    }
                    contentResolver.update(insertUri, contentValues, null, null);
                    // 通知多媒体更新
                    String imagesDir = insertUri.getPath();
                    // The connection is kept in the mediaScannerConnection field so its own
                    // callbacks can start the scan once connected and disconnect when the scan
                    // completes.
                    mediaScannerConnection = new MediaScannerConnection(DepositQAndFActivity.this, new MediaScannerConnection.MediaScannerConnectionClient() {
                        @Override
                        public void onMediaScannerConnected() {
                            mediaScannerConnection.scanFile(imagesDir, null);
                        }

                        @Override
                        public void onScanCompleted(String s, Uri uri) {
                            mediaScannerConnection.disconnect();
                        }
                    });
                    mediaScannerConnection.connect();

                    // Success is reported right after connect, without waiting for the scan.
                    downListener.onSuccess();
                } catch (IOException e) {
                    // The two-argument ContentResolver.delete exists only from Android R, hence
                    // the version check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Don't leave an orphan entry in the MediaStore
                        contentResolver.delete(insertUri, null);
                    }
                    // onFailure posts its own toast to the UI thread because this code runs on the
                    // worker.
                    downListener.onFailure();
                }
            }
        });
        saveExecutor.shutdown();
    }

    public final void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Builds the mart layout's QR from the payment code with a centre logo; on the other layouts
     * it does nothing.
     */
    public final void createQrCode(String content) {
        if (martBinding == null) {
            return;
        }
        try {
            Bitmap drawable = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_qr_center);
            int widthSize = getAppResources().getDimensionPixelSize(R.dimen.dp_220);
            int heightSize = getAppResources().getDimensionPixelSize(R.dimen.dp_181);
            // The generated bitmap stays in this local variable and is shown directly; the
            // qrBitmap field is not changed here.
            Bitmap qrBitmap = QRUtil.createQRCode(this, content, drawable, widthSize, heightSize);
            if (qrBitmap != null) {
                martBinding.imgQrCode.setImageBitmap(qrBitmap);
                BuriedTool.getInstance().logEventDetail("QR_create", "qf_deposit", "loadComplete", "qr create: width:" + qrBitmap.getWidth() + ", height:" + qrBitmap.getHeight());
            } else {
                BuriedTool.getInstance().logEventDetail("QR_create", "qf_deposit", "loadComplete", "qr create is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The retry button of this failure layout, wired in bindOrderData, hides it and calls
            // createQrCode again.
            martBinding.layoutQrFail.setVisibility(View.VISIBLE);
            BuriedTool.getInstance().logEventDetail("QR_create", "qf_deposit", "loadComplete", "qr create fail:" + e.getMessage());
        }
    }

    /**
     * Fetches a QR image from url on the executor and shows it in qrImgView, or the URL retry
     * layout when no usable image arrives.
     */
    public final void downloadQrCode(String url, ImageView qrImgView) {
        BuriedTool.getInstance().logEvent("down QR", "qf_deposit", "request");
        // Any earlier executor is shut down and replaced, so each call gets a fresh queue. A
        // download already running is not interrupted and still delivers its result.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        } else {
            if (!executor.isShutdown()) {
                executor.shutdown();
            }
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                HttpURLConnection conn = null;
                InputStream inputStream = null;
                try {
                    URL imageUrl = new URL(url);
                    conn = (HttpURLConnection) imageUrl.openConnection();
                    // Connecting is given 10,000 ms; a timeout raises an exception that the catch
                    // below logs.
                    conn.setConnectTimeout(10000);
                    inputStream = conn.getInputStream();
                    int contentLength = conn.getContentLength();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    // The whole body is read into memory in 1024-byte chunks before decoding,
                    // since decodeByteArray needs the complete data.
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        byteArrayOutputStream.write(buffer, 0, bytesRead);
                    }
                    byte[] imageData = byteArrayOutputStream.toByteArray();
                    Bitmap qrBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                    // A null or zero-sized decode counts as a failure and leaves bitmap null.
                    if (qrBitmap != null && qrBitmap.getWidth() > 0 && qrBitmap.getHeight() > 0) {
                        bitmap = qrBitmap;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BuriedTool.getInstance().logEventDetail("down QR", "qf_deposit", "response", "down fail:" + e.getMessage());
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                // The field is written on the worker thread and read by the UI runnable below; a
                // null here also keeps the save button inactive.
                qrBitmap = bitmap;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success the URL loading image is hidden and the image shown.
                        if (qrBitmap != null) {
                            BuriedTool.getInstance().logEvent("down QR", "qf_deposit", "response");
                            ocrBinding.loadingQrUrl.setVisibility(View.GONE);
                            qrImgView.setImageBitmap(qrBitmap);
                        } else {
                            // On failure the URL retry layout appears; its button calls
                            // showPaymentCode again.
                            if (ocrBinding != null) {
                                BuriedTool.getInstance().logEventDetail("down QR", "qf_deposit", "response", "down fail, show retry button");
                                ocrBinding.loadingQrUrl.setVisibility(View.GONE);
                                ocrBinding.layoutUrlFail.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Starts a one-second countdown of time milliseconds, shown as hour, minute and second digit
     * pairs on whichever layout is bound. A zero or negative time starts nothing.
     */
    public final void startCountDown(long time) {
        if (time > 0) {
            // Any earlier timer is cancelled so two countdowns do not write to the same digits.
            cancelTimer();
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 3,725,000 ms gives h = 1, m = 125,000 / 60,000 = 2 and s = 5,000 /
                    // 1000 = 5, shown as 01 02 05.
                    long h = millisUntilFinished / (1000 * 60 * 60);
                    long m = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
                    long s = (millisUntilFinished % (1000 * 60)) / 1000;
                    String hour = String.valueOf(h);
                    String minute = String.valueOf(m);
                    String second = String.valueOf(s);
                    if (copyBinding != null) {
                        setDigits(copyBinding.tvHourTens, copyBinding.tvHourUnits, hour);
                        setDigits(copyBinding.tvMinuteTens, copyBinding.tvMinuteUnits, minute);
                        setDigits(copyBinding.tvSecondTens, copyBinding.tvSecondUnits, second);
                    }
                    if (martBinding != null) {
                        setDigits(martBinding.tvHourTens, martBinding.tvHourUnits, hour);
                        setDigits(martBinding.tvMinuteTens, martBinding.tvMinuteUnits, minute);
                        setDigits(martBinding.tvSecondTens, martBinding.tvSecondUnits, second);
                    }
                    if (ocrBinding != null) {
                        setDigits(ocrBinding.tvHourTens, ocrBinding.tvHourUnits, hour);
                        setDigits(ocrBinding.tvMinuteTens, ocrBinding.tvMinuteUnits, minute);
                        setDigits(ocrBinding.tvSecondTens, ocrBinding.tvSecondUnits, second);
                    }
                }

                @Override
                public void onFinish() {
                    // Reaching zero closes the screen with the time_limit_back reason.
                    backReason = "time_limit_back";
                    onBackPressed();
                }
            }.start();
        }
    }

    /**
     * Returns -1 for channels without an icon; callers only set the image when the result is
     * positive.
     */
    public final int getBankIcon(String channelCode) {
        if ("R_BNIVA".equals(channelCode)) {
            return R.mipmap.icon_deposit_bni_black;
        } else if ("R_CIMBVA".equals(channelCode)) {
            return R.mipmap.icon_deposit_cimb_black;
        } else if ("R_PERMATAVA".equals(channelCode)) {
            return R.mipmap.icon_deposit_permata_black;
        } else if ("R_MANDIRIVA".equals(channelCode)) {
            return R.mipmap.icon_deposit_mandiri_black;
        } else if ("R_BCAVA".equals(channelCode)) {
            return R.mipmap.icon_deposit_bca_select;
        } else if ("R_MAYBANKVA".equals(channelCode)) {
            return R.mipmap.icon_deposit_maybank_select;
        } else if ("R_BRIVA".equals(channelCode)) {
            return R.mipmap.icon_deposit_bri_select;
        } else if ("R_DANAMONVA".equals(channelCode)) {
            return R.mipmap.icon_deposit_danamon_select;
        }
        return -1;
    }

    /**
     * The QR channel hides the help list and shows the bottom save button; every other channel
     * shows the help list and hides the button. Both hide the language icon row and margin view
     * and use the same background.
     */
    public final void updateChannelLayout(String channelCode) {
        if (binding == null) {
            return;
        }
        if ("R_QRCODE".equals(channelCode)) {
            binding.helpRecycler.setVisibility(View.GONE);
            binding.languageIconLayout.setVisibility(View.GONE);
            binding.marginView.setVisibility(View.GONE);
            binding.saveImgBottomLayout.setVisibility(View.VISIBLE);
            binding.rootLayout.setBackgroundColor(getAppResources().getColor(R.color.color_F7F7F8));
        } else {
            binding.helpRecycler.setVisibility(View.VISIBLE);
            binding.languageIconLayout.setVisibility(View.GONE);
            binding.marginView.setVisibility(View.GONE);
            binding.saveImgBottomLayout.setVisibility(View.GONE);
            binding.rootLayout.setBackgroundColor(getAppResources().getColor(R.color.color_F7F7F8));
        }
    }

    /**
     * Sets the language indicator from the saved user language, then fills the bound channel
     * layout from orderBean, starts the countdown and builds the language list. initData catches
     * anything thrown here, for example by the user entity lookup.
     */
    public final void bindOrderData() throws Exception {
        binding.layoutLanguage.setOnClickListener(this);
        String userLanguage = UserManager.getInstance().getUserEntity().getLanguage();
        // Indonesian users get index 1 and the Indonesian label; any other language falls back to
        // index 0 and English.
        if (CountryTool.INDONESIA.getLanguage().equals(userLanguage)) {
            binding.imgLanguageArrow.setImageResource(R.mipmap.icon_indonesia);
            String languageName = getAppResources().getString(R.string.tv_indonsia_language_2).toUpperCase();
            binding.hintText.setText(languageName);
            languageIndex = 1;
        } else {
            binding.imgLanguageArrow.setImageResource(R.mipmap.icon_english);
            String languageName = getAppResources().getString(R.string.tv_india_language).toUpperCase();
            binding.hintText.setText(languageName);
            languageIndex = 0;
        }
        if (copyBinding != null) {
            copyBinding.tvCopy.setOnClickListener(this);
            if (orderBean != null) {
                binding.languageIconLayout.setVisibility(View.GONE);
                String apiurl = orderBean.getApiurl();
                String orderNo = orderBean.getOrderid();
                String amount = orderBean.getAmount();
                int bankIcon = getBankIcon(channelCode);
                if (bankIcon > 0) {
                    copyBinding.imgBank.setImageResource(bankIcon);
                }
                String bankName = getChannelName(channelCode);
                copyBinding.tvBankName.setText(bankName);
                if (!TextUtils.isEmpty(amount)) {
                    // The amount string is formatted by StringUtil.decimalFormat and prefixed with
                    // the currency unit string and a space.
                    String money = StringUtil.decimalFormat(amount).toString();
                    String formatMoney = getAppResources().getString(R.string.tv_withdrawal_indonesia_unit) + " " + money;
                    copyBinding.tvAmount.setText(formatMoney);
                }
                if (!TextUtils.isEmpty(apiurl)) {
                    // Show the account number in groups of four characters
                    String accountText;
                    try {
                        StringBuilder builder = new StringBuilder();
                        int everyCount = 4;
                        int length = apiurl.length();
                        // Example: a 10-character number gives resultSize 2 and last 2, so
                        // 1234567890 shows as "1234 5678 90". A length that is a multiple of four
                        // ends with a trailing space, because lastStr is empty.
                        int resultSize = length / everyCount;
                        int last = length % everyCount;
                        String lastStr = apiurl.substring(length - last, length);
                        for (int i = 0; i < resultSize; i++) {
                            int size = (i + 1) * everyCount;
                            if (size > length) {
                                size = length;
                            }
                            builder.append(apiurl.substring(i * everyCount, size)).append(" ");
                        }
                        if (!TextUtils.isEmpty(lastStr)) {
                            builder.append(lastStr);
                        }
                        accountText = builder.toString();
                    } catch (Exception e) {
                        // Any error while grouping shows the number unchanged.
                        accountText = apiurl;
                    }
                    copyBinding.tvAccountNumber.setText(accountText);
                }
                if (!TextUtils.isEmpty(orderNo)) {
                    copyBinding.tvOrderNo.setText(orderNo);
                }
                // The order's default minutes become milliseconds: 30 gives 30 × 1000 × 60 =
                // 1,800,000.
                long minTime = orderBean.getDefaultMin() * 1000L * 60L;
                startCountDown(minTime);
                // buildLanguageList runs only when an order is present, so without one
                // languageList stays null.
                buildLanguageList();
                BuriedTool.getInstance().logEventDetail("qf_deposit", "qf_deposit", "loadComplete", "order_no:" + orderNo + ", deposit code:" + apiurl + ", channel:" + bankName + ", time:" + minTime);
            } else {
                BuriedTool.getInstance().logEventDetail("qf_deposit", "qf_deposit", "loadComplete", "error: deposit obj is null");
            }
        }
        if (martBinding != null) {
            if (orderBean != null) {
                String apiurl = orderBean.getApiurl();
                String orderNo = orderBean.getOrderid();
                String amount = orderBean.getAmount();
                int bankIcon = getBankIcon(channelCode);
                if (bankIcon > 0) {
                    martBinding.imgBank.setImageResource(bankIcon);
                }
                String merchantName = orderBean.getMerchantName();
                // Without a merchant name the whole merchant row is hidden.
                if (TextUtils.isEmpty(merchantName)) {
                    martBinding.layoutMerchant.setVisibility(View.GONE);
                } else {
                    martBinding.tvMerchantName.setText(merchantName);
                }
                String channelName = getChannelName(channelCode);
                if (!TextUtils.isEmpty(amount)) {
                    String money = StringUtil.decimalFormat(amount).toString();
                    String formatMoney = getAppResources().getString(R.string.tv_withdrawal_indonesia_unit) + " " + money;
                    martBinding.tvAmount.setText(formatMoney);
                }
                if (!TextUtils.isEmpty(orderNo)) {
                    martBinding.tvOrderNo.setText(orderNo);
                }
                long minTime = orderBean.getDefaultMin() * 1000L * 60L;
                startCountDown(minTime);
                buildLanguageList();
                // The payment code is shown as text and also turned into a QR; an empty code
                // leaves both blank.
                if (!TextUtils.isEmpty(apiurl)) {
                    martBinding.tvPaymentCode.setText(apiurl);
                    createQrCode(apiurl);
                }
                // Retry hides the failure layout shown by createQrCode and generates the QR again
                // from the same code.
                martBinding.tvRetry.setOnClickListener(new ViewOnClickBaseListener() {
                    @Override
                    public void onViewClick(View view) {
                        martBinding.layoutQrFail.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(apiurl)) {
                            createQrCode(apiurl);
                        }
                    }
                });
                BuriedTool.getInstance().logEventDetail("qf_deposit", "qf_deposit", "loadComplete", "order_no:" + orderNo + ", deposit code:" + apiurl + ", channel:" + channelName + ", time:" + minTime + ", create QR view");
            } else {
                BuriedTool.getInstance().logEventDetail("qf_deposit", "qf_deposit", "loadComplete", "error: deposit obj is null");
            }
        }
        if (ocrBinding != null) {
            if (orderBean != null) {
                ocrBinding.loadingQrUrl.setImageIcon(R.mipmap.icon_deposit_loading);
                ocrBinding.loadingQrCode.setImageIcon(R.mipmap.icon_deposit_loading);
                // The save button sits in the root layout and is wired only for the QR layout, the
                // one where updateChannelLayout shows it.
                binding.saveImgButton.setOnClickListener(this);
                String apiurl = orderBean.getApiurl();
                String orderNo = orderBean.getOrderid();
                String amount = orderBean.getAmount();
                int bankIcon = getBankIcon(channelCode);
                if (bankIcon > 0) {
                    ocrBinding.imgBank.setImageResource(bankIcon);
                }
                String channelName = getChannelName(channelCode);
                ocrBinding.tvChannelName.setText(channelName);
                if (!TextUtils.isEmpty(amount)) {
                    String money = StringUtil.decimalFormat(amount).toString();
                    String formatMoney = getAppResources().getString(R.string.tv_withdrawal_indonesia_unit) + " " + money;
                    ocrBinding.tvAmount.setText(formatMoney);
                    ocrBinding.tvTotalAmount.setText(formatMoney);
                }
                if (!TextUtils.isEmpty(orderNo)) {
                    ocrBinding.tvOrderNo.setText(orderNo);
                }
                long minTime = orderBean.getDefaultMin() * 1000L * 60L;
                startCountDown(minTime);
                buildLanguageList();
                if (ocrBinding != null) {
                    // FPAY and the qrUrl type show the URL loading image; every other type shows
                    // the code loading image.
                    if (orderBean.getChannel().equals("FPAY")) {
                        ocrBinding.loadingQrUrl.setVisibility(View.VISIBLE);
                        ocrBinding.loadingQrCode.setVisibility(View.GONE);
                    } else {
                        String vaNumberType = orderBean.getVaNumberType();
                        if (!TextUtils.isEmpty(vaNumberType) && vaNumberType.equals("qrUrl")) {
                            ocrBinding.loadingQrUrl.setVisibility(View.VISIBLE);
                            ocrBinding.loadingQrCode.setVisibility(View.GONE);
                        } else {
                            ocrBinding.loadingQrUrl.setVisibility(View.GONE);
                            ocrBinding.loadingQrCode.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // The loading image stays up until showPaymentCode, or the download it starts,
                // shows a result or a failure layout.
                showPaymentCode(apiurl);
                // Both retry buttons show their loading image again, hide their failure layout and
                // rerun showPaymentCode with the same code.
                ocrBinding.tvRetryUrl.setOnClickListener(new ViewOnClickBaseListener() {
                    @Override
                    public void onViewClick(View view) {
                        if (!TextUtils.isEmpty(apiurl)) {
                            BuriedTool.getInstance().logEvent("retry now", "qf_deposit", "click");
                            ocrBinding.loadingQrUrl.setVisibility(View.VISIBLE);
                            ocrBinding.layoutUrlFail.setVisibility(View.GONE);
                            showPaymentCode(apiurl);
                        }
                    }
                });
                ocrBinding.tvRetryCode.setOnClickListener(new ViewOnClickBaseListener() {
                    @Override
                    public void onViewClick(View view) {
                        if (!TextUtils.isEmpty(apiurl)) {
                            BuriedTool.getInstance().logEvent("retry now", "qf_deposit", "click");
                            ocrBinding.loadingQrCode.setVisibility(View.VISIBLE);
                            ocrBinding.layoutCodeFail.setVisibility(View.GONE);
                            showPaymentCode(apiurl);
                        }
                    }
                });
                BuriedTool.getInstance().logEventDetail("qf_deposit", "qf_deposit", "loadComplete", "order_no:" + orderNo + ", deposit code:" + apiurl + ", channel:" + channelName + ", time:" + minTime + ", down QR view");
            } else {
                BuriedTool.getInstance().logEventDetail("qf_deposit", "qf_deposit", "loadComplete", "error: deposit obj is null");
            }
        }
    }

    /**
     * Draws view into a new bitmap of its current size over a white background, so transparent
     * parts come out white in the saved PNG.
     */
    public final Bitmap captureView(View view) {
        try {
            int width = view.getWidth();
            int height = view.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            view.layout(0, 0, width, height);
            view.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            // A zero width or height makes createBitmap throw. The error is sent to Crashlytics
            // and null is returned, which saveBitmap turns into a failure toast.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    /**
     * Chooses how the QR layout shows the payment code. FPAY downloads from apiurl; otherwise
     * vaNumberType imageCode decodes Base64 image data, qrCode generates a QR from the text, and
     * any other type downloads from apiurl. Needs orderBean and ocrBinding to be set.
     */
    public final void showPaymentCode(String apiurl) {
        if (orderBean.getChannel().equals("FPAY")) {
            ocrBinding.imgQrUrl.setVisibility(View.VISIBLE);
            ocrBinding.layoutQrContent.setVisibility(View.GONE);
            downloadQrCode(apiurl, ocrBinding.imgQrUrl);
        } else {
            String vaNumberType = orderBean.getVaNumberType();
            if (!TextUtils.isEmpty(vaNumberType) && vaNumberType.equals("imageCode")) {
                ocrBinding.imgQrUrl.setVisibility(View.GONE);
                ocrBinding.layoutQrContent.setVisibility(View.VISIBLE);
                ocrBinding.imgQrImage.setVisibility(View.VISIBLE);
                ocrBinding.imgQrCode.setVisibility(View.GONE);
                Bitmap bb = null;
                try {
                    byte[] decode;
                    // A comma marks a data URI such as data:image/png;base64,...; only the text
                    // between the first and any second comma is decoded.
                    if (apiurl.contains(",")) {
                        decode = Base64.decode(apiurl.split(",")[1], Base64.DEFAULT);
                    } else {
                        decode = Base64.decode(apiurl, Base64.DEFAULT);
                    }
                    bb = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The decoded image, or null when decoding fails, replaces qrBitmap, so a failed
                // decode also leaves saving inactive.
                qrBitmap = bb;
                if (qrBitmap != null) {
                    ocrBinding.imgQrImage.setImageBitmap(qrBitmap);
                    ocrBinding.loadingQrUrl.setVisibility(View.GONE);
                    ocrBinding.loadingQrCode.setVisibility(View.GONE);
                    ocrBinding.layoutUrlFail.setVisibility(View.GONE);
                    ocrBinding.layoutCodeFail.setVisibility(View.GONE);
                } else {
                    ocrBinding.loadingQrUrl.setVisibility(View.GONE);
                    ocrBinding.layoutUrlFail.setVisibility(View.GONE);
                    ocrBinding.loadingQrCode.setVisibility(View.GONE);
                    ocrBinding.layoutCodeFail.setVisibility(View.VISIBLE);
                }
            } else if (!TextUtils.isEmpty(vaNumberType) && vaNumberType.equals("qrCode")) {
                ocrBinding.imgQrUrl.setVisibility(View.GONE);
                ocrBinding.layoutQrContent.setVisibility(View.VISIBLE);
                ocrBinding.imgQrImage.setVisibility(View.GONE);
                ocrBinding.imgQrCode.setVisibility(View.VISIBLE);
                int widthSize = getAppResources().getDimensionPixelSize(R.dimen.dp_146);
                int heightSize = getAppResources().getDimensionPixelSize(R.dimen.dp_146);
                try {
                    // The QR is built from orderBean's code at a 146 dp square; the apiurl
                    // argument is not read on this path.
                    qrBitmap = QRUtil.createQRCode(orderBean.getApiurl(), widthSize, heightSize);
                    if (qrBitmap != null) {
                        ocrBinding.imgQrCode.setImageBitmap(qrBitmap);
                        ocrBinding.loadingQrCode.setVisibility(View.GONE);
                        ocrBinding.loadingQrUrl.setVisibility(View.GONE);
                        ocrBinding.layoutUrlFail.setVisibility(View.GONE);
                        ocrBinding.layoutCodeFail.setVisibility(View.GONE);
                    } else {
                        ocrBinding.loadingQrUrl.setVisibility(View.GONE);
                        ocrBinding.loadingQrCode.setVisibility(View.GONE);
                        ocrBinding.layoutUrlFail.setVisibility(View.GONE);
                        ocrBinding.layoutCodeFail.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ocrBinding.loadingQrUrl.setVisibility(View.GONE);
                    ocrBinding.loadingQrCode.setVisibility(View.GONE);
                    ocrBinding.layoutUrlFail.setVisibility(View.GONE);
                    ocrBinding.layoutCodeFail.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty or unknown type is treated like a URL and downloaded.
                ocrBinding.imgQrUrl.setVisibility(View.VISIBLE);
                ocrBinding.layoutQrContent.setVisibility(View.GONE);
                downloadQrCode(apiurl, ocrBinding.imgQrUrl);
            }
        }
    }

    /**
     * Creates a fresh two-entry list on each call; an entry's position is what the popup listener
     * receives and stores in languageIndex.
     */
    public final void buildLanguageList() {
        languageList = new ArrayList();

        DepositLanguageBean languageBean1 = new DepositLanguageBean();
        String indian = getAppResources().getString(R.string.tv_india_language).toUpperCase();
        languageBean1.setTitle(indian);
        languageBean1.setImgId(R.mipmap.icon_english);
        languageList.add(languageBean1);

        DepositLanguageBean languageBean2 = new DepositLanguageBean();
        String indonsian = getAppResources().getString(R.string.tv_indonsia_language_2).toUpperCase();
        languageBean2.setTitle(indonsian);
        languageBean2.setImgId(R.mipmap.icon_indonesia);
        languageList.add(languageBean2);
    }

    /**
     * Display name for a channel code; a null or unknown code gives an empty string.
     */
    public final String getChannelName(String channel) {
        if ("R_BNIVA".equals(channel)) {
            return "BNI";
        } else if ("R_CIMBVA".equals(channel)) {
            return "CIMB";
        } else if ("R_PERMATAVA".equals(channel)) {
            return "Permata Bank";
        } else if ("R_MANDIRIVA".equals(channel)) {
            return "mandiri";
        } else if ("R_BCAVA".equals(channel)) {
            return "BCAVA";
        } else if ("R_MAYBANKVA".equals(channel)) {
            return "Maybank";
        } else if ("R_BRIVA".equals(channel)) {
            return "BRIVA";
        } else if ("R_DANAMONVA".equals(channel)) {
            return "DANAMONVA";
        } else if ("R_ALFARMART".equals(channel)) {
            return "Alfamart";
        } else if ("R_DANA".equals(channel)) {
            return "DANA";
        } else if ("R_OVO".equals(channel)) {
            return "OVO";
        } else if ("R_QRCODE".equals(channel)) {
            return "DOKU Wallet";
        }
        return "";
    }

    /**
     * Splits a number string over two digit views: "7" shows as 0 and 7, "42" as 4 and 2. Longer
     * strings show only their first two characters, so 123 hours reads 12. An empty value leaves
     * both views unchanged.
     */
    public final void setDigits(TextView currentView, TextView nextView, String value) {
        if (!TextUtils.isEmpty(value)) {
            if (value.length() >= 2) {
                currentView.setText(value.substring(0, 1));
                nextView.setText(value.substring(1, 2));
            } else {
                currentView.setText("0");
                nextView.setText(value);
            }
        }
    }

    /**
     * Handles the return from request 8888 on Android R and above by checking all-files access.
     * With it, the image chosen as in callStorageWrite is saved; without it, a dialog offers the
     * app's settings page.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8888 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                // Both the QR bitmap and the order are required before choosing what to save.
                if (qrBitmap == null) {
                    return;
                }
                if (orderBean == null) {
                    return;
                }
                Bitmap currentBitmap;
                if (ocrBinding != null && orderBean.getChannel().equals("TPAY")) {
                    String vaNumberType = orderBean.getVaNumberType();
                    if (!TextUtils.isEmpty(vaNumberType) && vaNumberType.equals("qrUrl")) {
                        currentBitmap = qrBitmap;
                    } else {
                        currentBitmap = captureView(ocrBinding.layoutSaveArea);
                    }
                } else if (ocrBinding != null) {
                    currentBitmap = captureView(ocrBinding.layoutSaveArea);
                } else {
                    currentBitmap = qrBitmap;
                }
                saveBitmap(currentBitmap);
            } else {
                WidgetDialogPermisson dialog = new WidgetDialogPermisson(this);
                dialog.setOkClickListener(new ViewOnClickBaseListener() {
                    @Override
                    public void onViewClick(View v) {
                        dialog.cancel();
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                        startActivity(intent);
                    }
                });
                dialog.showDialog();
            }
        }
    }

    /**
     * Every exit runs through here. Paid events and timeouts are logged as loadComplete and user
     * actions as click, and the caller always receives result code 151.
     */
    @Override
    public final void onBackPressed() {
        if ("socket_call_back".equals(backReason) || "time_limit_back".equals(backReason)) {
            BuriedTool.getInstance().logEventDetail("back", "qf_deposit", "loadComplete", backReason);
        } else {
            BuriedTool.getInstance().logEventDetail("back", "qf_deposit", "click", backReason);
        }
        setResult(151);
        finish();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the view id then decides the action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right:
                // Both title bar buttons close the screen, differing only in the logged reason.
                backReason = "complete_back";
                onBackPressed();
                break;
            case R.id.tv_back:
                backReason = "app_back";
                onBackPressed();
                break;
            case R.id.tv_copy:
                String code = "";
                if (orderBean != null) {
                    code = orderBean.getApiurl();
                }
                // An empty or missing code shows the not-found text in the current language
                // instead of copying.
                if (TextUtils.isEmpty(code)) {
                    BuriedTool.getInstance().logEventDetail("copy", "qf_deposit", "click", "code is null");
                    String text = "";
                    if (languageIndex == 0) {
                        text = getAppResources().getString(R.string.tv_can_not_find_account_number_en);
                    } else {
                        text = getAppResources().getString(R.string.tv_can_not_find_account_number_in);
                    }
                    if (!TextUtils.isEmpty(text)) {
                        String finalText = text;
                        // onClick is already on the UI thread, so runOnUiThread runs this at once;
                        // the finishing check skips the toast on a closing screen.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing() || TextUtils.isEmpty(finalText)) {
                                    return;
                                }
                                if (toast == null) {
                                    toast = Toast.makeText(DepositQAndFActivity.this, finalText, Toast.LENGTH_LONG);
                                } else {
                                    toast.setText(finalText);
                                }
                                toast.show();
                            }
                        });
                    }
                    return;
                }
                try {
                    ClipboardManager cmbCopy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The code is trimmed before copying, and the clip gets an empty label.
                    ClipData clipData = ClipData.newPlainText("", code.trim());
                    cmbCopy.setPrimaryClip(clipData);
                    String text = "";
                    if (languageIndex == 0) {
                        text = getAppResources().getString(R.string.tv_copy_successful_en);
                    } else {
                        text = getAppResources().getString(R.string.tv_copy_successful_in);
                    }
                    if (!TextUtils.isEmpty(text)) {
                        String finalText1 = text;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing() || TextUtils.isEmpty(finalText1)) {
                                    return;
                                }
                                if (toast == null) {
                                    toast = Toast.makeText(DepositQAndFActivity.this, finalText1, Toast.LENGTH_LONG);
                                } else {
                                    toast.setText(finalText1);
                                }
                                toast.show();
                            }
                        });
                    }
                    BuriedTool.getInstance().logEventDetail("copy", "qf_deposit", "click", "code:" + code);
                } catch (Exception e) {
                    BuriedTool.getInstance().logEventDetail("copy", "qf_deposit", "click", "error:" + e.getMessage());
                }
                break;
            case R.id.btn_save_img:
                // Save does nothing until a QR bitmap exists.
                if (qrBitmap == null) {
                    return;
                }
                // Same choice of image as in callStorageWrite.
                Bitmap bitmap = null;
                if (ocrBinding != null && orderBean.getChannel().equals("TPAY")) {
                    String vaNumberType = orderBean.getVaNumberType();
                    if (!TextUtils.isEmpty(vaNumberType) && vaNumberType.equals("qrUrl")) {
                        bitmap = qrBitmap;
                    } else {
                        bitmap = captureView(ocrBinding.layoutSaveArea);
                    }
                } else if (ocrBinding != null) {
                    bitmap = captureView(ocrBinding.layoutSaveArea);
                } else {
                    bitmap = qrBitmap;
                }
                // On Android R and above no runtime permission is asked for. With all-files access
                // saveBitmap writes on a worker thread; without it the same MediaStore write is
                // done here on the UI thread.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        saveBitmap(bitmap);
                    } else {
                        // These callbacks are called on the UI thread in this branch, so they show
                        // toasts directly.
                        DownListener downListener = new DownListener() {
                            @Override
                            public void onSuccess() {
                                String save = getAppResources().getString(R.string.tv_save_to_ablum);
                                Toast.makeText(DepositQAndFActivity.this, save, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailure() {
                                Toast.makeText(DepositQAndFActivity.this, getAppResources().getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
                            }
                        };
                        // A failed snapshot ends the action here with no message.
                        if (bitmap == null) {
                            return;
                        }
                        long millisecond = System.currentTimeMillis();
                        String fileName = "qris_" + millisecond + ".png";
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(MediaStore.Files.FileColumns.DISPLAY_NAME, fileName);
                        contentValues.put(MediaStore.Files.FileColumns.MIME_TYPE, "image/png");
                        // 执行插入图片操作
                        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, millisecond / 1000);
                        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, millisecond / 1000);
                        // 下载之后放入相册，相册app默认只能看见相册路径下的图片，所以我们把该url保存到相册下面的文件夹中
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "RubikImgDownload");
                            // 第一个参数是图片保存路径
                            // 第二个参数是图片过期时间：为了避免不文件不能立即消失或已保存过的图片还没刷新相册，这里给了闲置一天
                            contentValues.put(MediaStore.MediaColumns.DATE_EXPIRES, (millisecond + 24 * 60 * 60 * 1000) / 1000);
                            // 第三个参数是图片是否是未处理完状态，插入图片和更新图片时都要将pending置为1，当其他app获取到该图片时则是熟悉被处理的图片，不会获取其中的脏数据。
                            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
                        }
                        ContentResolver contentResolver = getContentResolver();
                        Uri insertUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        try {
                            try (OutputStream outputStream = contentResolver.openOutputStream(insertUri)) {
                                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                                } else {
                                    throw new IOException("Failed to compress");
                                }
                            }
                            contentValues.clear();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                                contentValues.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
                            }
                            contentResolver.update(insertUri, contentValues, null, null);
                            // 通知多媒体更新
                            String imagesDir = insertUri.getPath();
                            mediaScannerConnection = new MediaScannerConnection(DepositQAndFActivity.this, new MediaScannerConnection.MediaScannerConnectionClient() {
                                @Override
                                public void onMediaScannerConnected() {
                                    mediaScannerConnection.scanFile(imagesDir, null);
                                }

                                @Override
                                public void onScanCompleted(String s, Uri uri) {
                                    mediaScannerConnection.disconnect();
                                }
                            });
                            mediaScannerConnection.connect();
                            downListener.onSuccess();
                        } catch (IOException e) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                // Don't leave an orphan entry in the MediaStore
                                contentResolver.delete(insertUri, null);
                            }
                            downListener.onFailure();
                        }
                    }
                    // Returning keeps the R path away from the permission request below.
                    return;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // From M up to Q the write permission is requested with code 1002; on grant,
                    // callStorageWrite picks the image again. Below M nothing happens.
                    PermissionHelper.with(this).executeObj(this).requestCode(1002).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
                }
                break;
            case R.id.layout_language:
                View view = binding.layoutLanguage;
                // The popup adapter holds this list reference, so bindOrderData must have built
                // languageList before the first tap.
                ArrayList list = languageList;
                // Applies a language pick. The selector shows the chosen label and icon, the bound
                // layout's texts switch, help is reloaded for that language and languageIndex is
                // updated.
                ItemSelectListener itemSelectedListener = new ItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        if (languageList != null && languageList.size() > position) {
                            DepositLanguageBean languageBean = (DepositLanguageBean) languageList.get(position);
                            if (languageBean != null) {
                                String title = languageBean.getTitle();
                                if (!TextUtils.isEmpty(title)) {
                                    binding.hintText.setText(title);
                                }
                                binding.imgLanguageArrow.setImageResource(languageBean.getImgId());
                            }
                        }
                        // Positions other than 0 and 1 change no layout texts.
                        if (copyBinding != null) {
                            if (position == 0) {
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_account_number_en, copyBinding.tvAccountNumberTitle);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_order_no_en, copyBinding.tvOrderNoTitle);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_total_payment_en, copyBinding.tvTotalPaymentTitle);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_click_to_copy_account_number_en, copyBinding.tvCopy);
                                // The success text is only translated when it is already showing,
                                // so an empty label stays empty.
                                if (!TextUtils.isEmpty(copyBinding.tvCopySuccess.getText())) {
                                    CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_copy_successful_en, copyBinding.tvCopySuccess);
                                }
                            } else if (position == 1) {
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_account_number_in, copyBinding.tvAccountNumberTitle);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_order_no_in, copyBinding.tvOrderNoTitle);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_total_payment_in, copyBinding.tvTotalPaymentTitle);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_click_to_copy_account_number_in, copyBinding.tvCopy);
                                if (!TextUtils.isEmpty(copyBinding.tvCopySuccess.getText())) {
                                    CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_copy_successful_in, copyBinding.tvCopySuccess);
                                }
                            }
                        } else if (martBinding != null) {
                            if (0 == position) {
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_pay_at_alfamart, martBinding.tvPayAtAlfamart);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_payment_code, martBinding.tvPaymentCodeTitle);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_order_no_en, martBinding.tvOrderNoTitle);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_merchant_name, martBinding.tvMerchantNameTitle);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_total_payment_en, martBinding.tvTotalPaymentTitle);
                            } else if (1 == position) {
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_pay_at_alfamart_in, martBinding.tvPayAtAlfamart);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_payment_code_in, martBinding.tvPaymentCodeTitle);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_order_no_in, martBinding.tvOrderNoTitle);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_merchant_name_in, martBinding.tvMerchantNameTitle);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_total_payment_in, martBinding.tvTotalPaymentTitle);
                            }
                        } else if (ocrBinding != null) {
                            if (0 == position) {
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_retry_now, ocrBinding.tvRetryUrl);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_failed_to_load_ocr, ocrBinding.tvLoadFail);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_pay_with_applications, ocrBinding.tvPayWithApplications);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_order_no_en, ocrBinding.tvOrderNoTitle);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_total_payment_en, ocrBinding.tvTotalPaymentTitle);
                            } else if (1 == position) {
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_retry_now_in, ocrBinding.tvRetryUrl);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_failed_to_load_ocr_in, ocrBinding.tvLoadFail);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_pay_with_applications_in, ocrBinding.tvPayWithApplications);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_order_no_in, ocrBinding.tvOrderNoTitle);
                                CustomerHelper.setDepositText(DepositQAndFActivity.this, R.string.tv_total_payment_in, ocrBinding.tvTotalPaymentTitle);
                            }
                        }
                        // The loader clears helpList and loads the file for this position on a new
                        // thread.
                        Thread parseDataThread = new Thread(new DepositHelpLoader(DepositQAndFActivity.this, false, position));
                        parseDataThread.start();
                        languageIndex = position;
                    }

                    @Override
                    public void onDismissed() {
                        // Restores the closed-state arrow when the popup goes away.
                        binding.imgLanguageIcon.setImageResource(R.mipmap.icon_dow);
                    }
                };
                try {
                    // The popup, its adapter and its dismiss listener are made on the first tap
                    // only, so later taps reuse the listener and list captured then.
                    if (popupWindow == null) {
                        View popupView = LayoutInflater.from(this).inflate(R.layout.view_pop_list, null);
                        int viewWidth = view.getWidth();
                        LinearLayout bgLayout = popupView.findViewById(R.id.layout_bg);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bgLayout.getLayoutParams();
                        // The list background is sized to the selector's width at that moment.
                        layoutParams.width = viewWidth;
                        bgLayout.setLayoutParams(layoutParams);
                        QuickAdapter<DepositLanguageBean> popAdapter = new QuickAdapter<DepositLanguageBean>(list) {
                            @Override
                            public int getLayoutRes() {
                                return R.layout.view_pop_list_item;
                            }

                            @Override
                            public void bindItem(VH viewHolder, DepositLanguageBean dataBean, int position) {
                                if (dataBean != null) {
                                    viewHolder.setText(R.id.tv_title, dataBean.getTitle());
                                    viewHolder.setImage(R.id.img_icon, dataBean.getImgId());
                                }
                                View line = viewHolder.findView(R.id.view_line);
                                // The divider is hidden under the last entry.
                                if (position == list.size() - 1) {
                                    line.setVisibility(View.GONE);
                                } else {
                                    line.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onItemClick(DepositLanguageBean dataBean, int position) {
                                if (itemSelectedListener != null) {
                                    itemSelectedListener.onItemSelected(position);
                                }
                                // Picking an entry also dismisses the popup, which triggers
                                // onDismissed.
                                popupWindow.dismiss();
                            }
                        };

                        RecyclerView recyclerView = popupView.findViewById(R.id.pop_list);
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        recyclerView.setAdapter(popAdapter);

                        WidgetCommonPopupWindow.Builder builder = new WidgetCommonPopupWindow.Builder(this);
                        builder.customView(popupView);
                        builder.width(WindowManager.LayoutParams.MATCH_PARENT);
                        popupWindow = builder.build();
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                if (itemSelectedListener != null) {
                                    itemSelectedListener.onDismissed();
                                }
                            }
                        });
                    }
                    // The arrow points up while the popup is open; onDismissed points it back
                    // down.
                    binding.imgLanguageIcon.setImageResource(R.mipmap.icon_up);
                    // The popup opens 5 pixels below the selector.
                    int offsetY = 5;
                    popupWindow.showAsDropDown(view, 0, offsetY);
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stopping the countdown keeps onFinish from calling onBackPressed after destruction.
        cancelTimer();
        if (executor != null) {
            // Shutting down the executor stops further queued downloads; one already running still
            // finishes.
            executor.shutdown();
        }
        // Emptying the static slot keeps later events from reaching this instance.
        DepositResultEventManager.depositEvent = null;
    }

    /**
     * Callbacks from the language popup: onItemSelected gets an index into languageList, and
     * onDismissed runs whenever the popup closes.
     */
    public interface ItemSelectListener {
        void onItemSelected(int position);

        void onDismissed();
    }
}
