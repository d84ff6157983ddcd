/*
 * Runs the KYC presenters against the backend in one ordered flow for a newly registered user. The
 * personal details are saved first, then a small JPEG written to the cache is uploaded and the URL
 * the server returns is kept. A malformed PAN number is refused and a well-formed one accepted,
 * both with that image URL. fetchUserProfile then reads back the saved name, PAN number and image
 * URL together, so each step depends on the ones before it.
 */
package com.obberex.app.bric.network;

import static org.junit.Assert.assertEquals;

import com.obberex.app.beanlib.BaseFailureBean;
import com.obberex.app.beanlib.net.os_transaction.KycInfoStepBean;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.req.ReqKYC;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.gn.app.netlib.os_presenter.KycVerPView;
import com.gn.app.netlib.os_presenter.UserPView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The KYC calls: UserPView's details and their read back, the PAN image upload of UploadImagePView, and
 * KycVerPView's PAN update (a presenter that no screen calls yet, on its own endpoints).
 */
@RunWith(RobolectricTestRunner.class)
public class KycPViewTest {

    /**
     * Builds a request with only the PAN number and image set, as KycVerPView.updateKyc posts it
     * to the endpoint given alongside.
     */
    private static ReqKYC pan(String number, String image) {
        ReqKYC req = new ReqKYC();
        req.setPanNum(number);
        req.setPanImg(image);
        return req;
    }

    @Test
    public void detailsAndPanAreSavedAndReadBack() throws IOException, JSONException {
        AppDriver driver = new AppDriver();
        Reply.newUser(driver, "INDIA", "secret1");

        ReqKYC details = new ReqKYC();
        details.setName("Asha Rao");
        details.setMobile("9876543210");
        details.setAadHeadNumber("1234");
        Reply saved = new Reply();
        new UserPView<ReqKYC>().updateKycInfo(details, saved);
        // The answer is not used; the later profile read shows whether the details were kept.
        saved.await(driver, "success");

        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pan.jpg");
        // A blank 64 by 48 RGB image, written as JPEG by ImageIO, gives the upload a real image
        // file.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", image);
        Reply upload = new Reply();
        new OSUserPresent<>().uploadImage(RuntimeEnvironment.getApplication(), false, "ou/kyc/uploadPanImg", "file://" + image.getAbsolutePath(), upload);
        String reply = upload.await(driver, "success");
        // The success answer is the raw JSON text; the image URL sits under data.data_url and is
        // reused below.
        String imageUrl = new JSONObject(reply).getJSONObject("data").getString("data_url");

        Reply refused = new Reply();
        new KycVerPView().updateKyc(pan("ABC", imageUrl), "ou/kyc/updateKycPan", refused);
        // The three-character number fails the server's format check and arrives as a failure with
        // its message.
        assertEquals("Please enter a valid PAN", refused.<BaseFailureBean>await(driver, "failure").getMessage());

        Reply accepted = new Reply();
        new KycVerPView().updateKyc(pan("ABCDE1234F", imageUrl), "ou/kyc/updateKycPan", accepted);
        // The ten-character number is accepted with an empty success answer.
        assertEquals("", accepted.await(driver, "success"));

        Reply step = new Reply();
        new OSUserPresent<BaseReqBean>().fetchUserProfile(new BaseReqBean(), step);
        KycInfoStepBean kyc = step.await(driver, "success");
        assertEquals("Asha Rao", kyc.getKycInfo().getName());
        assertEquals("ABCDE1234F", kyc.getKycPanInfo().getPanNum());
        // The stored image URL must equal the one the upload returned.
        assertEquals(imageUrl, kyc.getKycPanInfo().getDataUrl());
    }
}
