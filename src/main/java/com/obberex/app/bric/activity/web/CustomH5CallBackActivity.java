/*
 * Handles an incoming deep link. If its data string is exactly callbackPrefix followed by "1", it
 * brings DepositActivity forward, reusing an existing instance and clearing the activities above
 * it. Otherwise it closes at once.
 */
package com.obberex.app.bric.activity.web;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obberex.app.bric.activity.transaction.deposit.DepositActivity;

public class CustomH5CallBackActivity extends AppCompatActivity {
  public String callbackPrefix;

  public CustomH5CallBackActivity() {
    this.callbackPrefix = "bweb://bric.bweb.callback?isdeposit=";
  }

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    boolean isDepositCompleted = false;
    if (intent != null) {
      String content = intent.getDataString();
      // Example: prefix + "1" matches; prefix + "0", prefix + "1&x" or an empty data string do
      // not.
      if (!(TextUtils.isEmpty(content)) && content.startsWith(callbackPrefix) && "1".equals(content.replace(callbackPrefix, ""))) {
        isDepositCompleted = true;
      }
    }

    if (isDepositCompleted) {
      Intent openIntent = new Intent(this, DepositActivity.class);
      openIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      startActivity(openIntent);
    } else {
      finish();
    }
  }
}
