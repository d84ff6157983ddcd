/*
 * Covers KYC for a registered user in India and in Brazil. Each test fills the app's own screens
 * and taps submit, then reads the backend's record of the user (its kyc map and stored files) to
 * check what was sent. Where a screen was started for a result, returnResult hands that result
 * back to the profile screen, which has to show the new data afterwards. The PAN test supplies the
 * photo by answering the gallery request with Funds.galleryPhoto(). The Brazil form opened from a
 * deposit is started directly with the bean a deposit would pass. One test checks that a malformed
 * PAN is refused before anything is sent.
 */
package com.obberex.app.bric.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.PopupWindow;

import com.obberex.app.beanlib.net.os_user.UserBrzKycInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.withdrawal.Funds;
import com.obberex.app.bric.activity.InputBrzKycActivity;
import com.obberex.app.bric.activity.customer.UserBrzProfileSettingActivity;
import com.obberex.app.bric.activity.customer.UserProfileSetActivity;
import com.obberex.app.bric.activity.customer.kyc.UserKycInfoFirstActivity;
import com.obberex.app.bric.activity.customer.kyc.UserKycInfoPanActivity;
import com.obberex.app.bric.ui.view.EditFlowHintView;
import com.obberex.app.bric.ui.view.dialog.DialogBrazilKycInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class KycTest extends AccountTest {

    /** India: the PAN number and a photo from the gallery, sent from the profile screen. */
    @Test
    public void submitsThePanCardFromTheProfile() throws Exception {
        registered("INDIA", "en", "pan@example.com");
        Activity profile = open(UserProfileSetActivity.class);
        tap(profile.findViewById(R.id.tv_pan_card_go_complete));
        Activity pan = follow();
        assertTrue(pan instanceof UserKycInfoPanActivity);
        tap(pan.findViewById(R.id.img_upload));
        // The upload tap opens a popup window of choices, taken from the application's shadow.
        PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Granted before the choice is tapped, so picking a photo does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tap(choice.getContentView().findViewById(R.id.tv_avatar_photo));
        // The app starts a picker for a result; the test answers it as the gallery would, with the
        // photo's uri as data.
        ShadowActivity.IntentForResult gallery = shadowOf(pan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(pan).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Funds.galleryPhoto()));
        app.settle(1000);
        ((EditFlowHintView) pan.findViewById(R.id.edt_pan_num)).setEditText("abcde1234f");
        tap(pan.findViewById(R.id.tv_next));
        app.until(pan::isFinishing, 8000);

        Map<String, String> kyc = BackendServer.state().userByEmail("pan@example.com").kyc;
        assertEquals("ABCDE1234F", kyc.get("panNum"));
        // panImg is a path; the part after its last '/', the file name, must be a key in the
        // backend's files, which shows the image was uploaded as well.
        assertTrue(BackendServer.state().files.containsKey(kyc.get("panImg").substring(kyc.get("panImg").lastIndexOf('/') + 1)));
        // The profile screen gets the finished screen's result and has to show the new number.
        returnResult(pan, profile);
        app.until(() -> texts(profile.getWindow().getDecorView()).contains("ABCDE1234F"), 5000);
    }

    /** Brazil: the KYC form that the PIX deposit opens (DepositBrazilActivity) before the first deposit. */
    @Test
    public void confirmsBrazilKycBeforeADeposit() {
        registered("BRAZIL", "pt", "pix@example.com");
        UserBrzKycInfoBean asked = new UserBrzKycInfoBean();
        asked.setIsShow("1");
        asked.setUserEmail("pix@example.com");
        asked.setChannelCode("PIX");
        asked.setAmount("100");
        Bundle extras = new Bundle();
        extras.putSerializable("kycInfo", asked);
        // The form is an activity, started with the same kycInfo bean a PIX deposit of 100 would
        // pass.
        DialogBrazilKycInfo form = (DialogBrazilKycInfo) app.open(new Intent(RuntimeEnvironment.getApplication(), DialogBrazilKycInfo.class).putExtras(extras));
        form.binding.nameInput.setEditText("Joao Souza");
        form.binding.etCpf.setText("52998224725");
        form.binding.etPhone.setText("2198765432");
        tap(form.findViewById(R.id.tv_deposit));
        app.until(form::isFinishing, 5000);

        // The form finishes with result code 306 and hands the bean back under the same key,
        // channel kept.
        assertEquals(306, shadowOf(form).getResultCode());
        UserBrzKycInfoBean confirmed = (UserBrzKycInfoBean) shadowOf(form).getResultIntent().getSerializableExtra("kycInfo");
        assertEquals("PIX", confirmed.getChannelCode());
        assertEquals("52998224725", BackendServer.state().userByEmail("pix@example.com").kyc.get("cpfNo"));
        assertEquals("2198765432", BackendServer.state().userByEmail("pix@example.com").kyc.get("userMobile"));
    }

    /** India basic KYC in its three steps (mobile, name, Aadhaar), each sent as it is completed. */
    @Test
    public void submitsBasicKycStepByStep() {
        registered("INDIA", "en", "basic@example.com");
        Activity profile = open(UserProfileSetActivity.class);
        tap(profile.findViewById(R.id.tv_go_complete));
        // One activity runs all three steps; after each tap the test waits until the backend holds
        // that step's field before filling the next.
        UserKycInfoFirstActivity kyc = (UserKycInfoFirstActivity) follow();
        kyc.binding.editMobile.setEditText("9876543210");
        tap(kyc.binding.tvNext);
        app.until(() -> "9876543210".equals(BackendServer.state().userByEmail("basic@example.com").kyc.get("mobile")), 5000);
        kyc.binding.editFullName.setEditText("Asha Rao");
        tap(kyc.binding.tvNext);
        app.until(() -> "Asha Rao".equals(BackendServer.state().userByEmail("basic@example.com").kyc.get("name")), 5000);
        kyc.binding.editAadhaar.setEditText("234567890123");
        tap(kyc.binding.tvNext);
        // The third step finishes the screen, which then hands its result to the profile.
        app.until(kyc::isFinishing, 5000);

        assertEquals("234567890123", BackendServer.state().userByEmail("basic@example.com").kyc.get("aadHeadNumber"));
        returnResult(kyc, profile);
        app.until(() -> texts(profile.getWindow().getDecorView()).contains("Asha Rao"), 5000);
    }

    @Test
    public void refusesAMalformedPanBeforeSending() {
        registered("INDIA", "en", "badpan@example.com");
        Activity pan = open(UserKycInfoPanActivity.class);
        ((EditFlowHintView) pan.findViewById(R.id.edt_pan_num)).setEditText("ABCDE12345");
        tap(pan.findViewById(R.id.tv_next));
        // The refusal happens on the screen: the error text shows and the backend never gets a
        // panNum.
        assertTrue(texts(pan.getWindow().getDecorView()).contains(pan.getString(R.string.tv_pan_num_error)));
        assertNull(BackendServer.state().userByEmail("badpan@example.com").kyc.get("panNum"));
    }

    /** Brazil: name, CPF and mobile on InputBrzKycActivity, opened from the Brazil profile. */
    @Test
    public void submitsBrazilKycFromTheProfile() {
        registered("BRAZIL", "pt", "cpf@example.com");
        Activity profile = open(UserBrzProfileSettingActivity.class);
        // The Brazil profile needs more time than the 300 ms of open before its complete button is
        // tapped.
        app.settle(500);
        tap(profile.findViewById(R.id.tv_go_complete));
        InputBrzKycActivity kyc = (InputBrzKycActivity) follow();
        kyc.binding.etName.setEditText("Maria Silva");
        kyc.binding.etCpf.setText("52998224725");
        kyc.binding.etPhone.setText("11987654321");
        tap(kyc.findViewById(R.id.tv_submit));
        app.until(kyc::isFinishing, 5000);

        // The backend stores the CPF and name under its own keys, cpfNo and userName.
        Map<String, String> sent = BackendServer.state().userByEmail("cpf@example.com").kyc;
        assertEquals("52998224725", sent.get("cpfNo"));
        assertEquals("Maria Silva", sent.get("userName"));
        returnResult(kyc, profile);
        app.until(() -> texts(profile.getWindow().getDecorView()).contains("Maria Silva"), 5000);
    }
}
