/*
 * Wraps a CFSession as a QR code payment. The nested builder stores the session given to
 * setSession, and build returns a payment only once a session is set, so setSession must be called
 * before build.
 */
package com.cashfree.pg.core.hidden.qrcode;

import androidx.annotation.NonNull;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.utils.CFError;

public class CFQRCodePayment extends CFPayment {

  private final CFSession cfSession;

  public CFQRCodePayment(CFSession cfSession) {
    this.cfSession = cfSession;
  }

  @Override
  public String getDescription() {
    // Places the session's own description under a fixed heading, between two dashed separator
    // lines.
    return "QR Code Payment Details\n---------------\n" + this.cfSession.getDescription() +
        "\n---------------";
  }

  public CFSession getCfSession() {
    return cfSession;
  }

  public static class CFQRCodePaymentBuilder {
    private CFSession cfSession;

    @SuppressWarnings("unused")
    public CFQRCodePaymentBuilder() {
    }

    public CFQRCodePaymentBuilder setSession(@NonNull CFSession cfSession) {
      this.cfSession = cfSession;
      return this;
    }

    public CFQRCodePayment build() throws CFInvalidArgumentException {
      // With no session set, build throws the session-missing error instead of creating a payment
      // that holds null.
      if (this.cfSession == null) {
        throw CFError.SESSION_OBJECT_MISSING.getException();
      }

      return new CFQRCodePayment(cfSession);
    }
  }
}
