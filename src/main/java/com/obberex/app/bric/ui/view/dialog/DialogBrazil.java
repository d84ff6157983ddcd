/*
 * Runs a deposit details screen for Brazilian payment channels, built on BaseDepositActivity: it
 * collects name, CPF, CEP, email and mobile, checks them and returns the filled
 * DepositCheckOrderBean to the caller. initData loads the order from the launching Intent or from
 * TempHolder, wires the listeners through initView2, then prefills or hides fields in
 * fillFormFromOrder according to the order's integrity status. The CPF, CEP and phone inputs are
 * mirrored into formatted text views plus a trailing placeholder mask, and both submit and back
 * read those formatted views rather than the raw inputs. Submitting returns result code 153 with
 * the order, while backing out writes the current entries into TempHolder so a later opening can
 * reuse them.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_transaction.DepositCheckOrderBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.CustomerHelper;
import com.obberex.app.bric.activity.transaction.deposit.result.BaseDepositActivity;
import com.obberex.app.bric.activity.web.OSWebActivity;
import com.obberex.app.bric.databinding.DialogDepositBrazilBinding;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.ClearEditInputText;
import com.obberex.app.bric.ui.view.EditFlowHintView;
import com.obberex.app.bric.util.ViewTouchEfficacyController;

import java.io.Serializable;

import helper.MessageBuilder;

/**
 * Runs as a full activity; the data-bound layout comes from getLayoutId and is cast to its binding
 * in initData.
 */
public class DialogBrazil  extends BaseDepositActivity {

    /**
     * Stays null if the base class gives no binding of the expected layout, in which case initData
     * returns early and no listener is attached.
     */
    public DialogDepositBrazilBinding binding;
    /**
     * The order being edited, shared by prefill, back handling and submit; when it is null, submit
     * does nothing and back just finishes.
     */
    public DepositCheckOrderBean checkOrder;
    /**
     * Passed as both the page and event name to every BuriedTool call on this screen, so analytics
     * for the whole screen group under one key.
     */
    public String trackPageName = "deposit_info_dialog";

    /**
     * Messages shown in the single tvError line; only one appears at a time, because submit stops
     * at the first rule that fails.
     */
    public String nameErrorText = "Formato de nome inv\u00e1lido.";
    public String cpfErrorText = "N\u00famero de ID de CPF inv\u00e1lido.";
    public String cepErrorText = "N\u00famero de ID de CEP inv\u00e1lido.";
    public String emailErrorText = "Inv\u00e1lido de endere\u00e7o do e-mail";
    public String phoneErrorText = "N\u00famero de telefone inv\u00e1lido.";
    public String termsErrorText = "\u00c9 necess\u00e1rio aceitar os termos e condi\u00e7\u00f5es para continuar.";

    /**
     * Tells the base activity which layout to inflate; initData relies on it being the deposit
     * Brazil layout, because it casts dataBinding to that binding.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_deposit_brazil;
    }

    /**
     * Left empty; all listener wiring happens in initView2, which initData calls.
     */
    @Override
    public final void initEvent() {

    }

    // Each flag makes sure the "first input" event is logged only once per field
    public boolean nameFirstInput = true, cpfFirstInput = true, cepFirstInput = true, emailFirstInput = true, mobileFirstInput = true;

    /**
     * Loads the order and prepares the form, with every step inside one try so any failure is
     * logged as a loadComplete event carrying the error text rather than thrown. The order of
     * steps matters: listeners are attached before fillFormFromOrder sets text, so prefilled CPF,
     * CEP and phone values run through the same formatting watchers as typed input.
     */
    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {
        try {
            // Logged before anything else so a load that fails later still leaves a start event
            // paired with the error event from the catch.
            BuriedTool.getInstance().logSimpleEvent(trackPageName,trackPageName,"loadStart");
            binding =  (DialogDepositBrazilBinding) dataBinding;
            if(binding == null){
                return;
            }
            Intent intent = getIntent();
            String actionName = "";
            Bundle bundle = intent.getExtras();
            // With no extras, checkOrder stays null and actionName stays empty, so
            // fillFormFromOrder leaves the form blank and submit becomes a no-op.
            if(bundle != null){
                actionName = bundle.getString("action_name");
                Serializable serializable = bundle.getSerializable("checkObj");
                if(serializable instanceof DepositCheckOrderBean){
                    checkOrder = (DepositCheckOrderBean) serializable;
                }
                // When the Intent carries no usable order, the one held in TempHolder (for
                // instance one saved by onBackPressed) is used instead; otherwise the passed order
                // is merged with the held one through copyNoCpf.
                if(checkOrder == null){
                    checkOrder = TempHolder.getInstance().getDepositCheckOrder();
                }else  {
                    checkOrder.copyNoCpf(TempHolder.getInstance().getDepositCheckOrder());
                }
            }
            // The terms box starts ticked, so the terms check in onClick only fails when the user
            // clears it.
            binding.cbAgree.setChecked(true);
            // Name accepts 1 to 50 characters in the view, and email 1 to 45; submit still applies
            // its own stricter name rule of 5 to 50.
            binding.etName.setDefaultValue(getResources().getString(R.string.tv_full_name), getResources().getString(R.string.tv_full_name), 1, 50, true);
            binding.etEmail.setDefaultValue(getResources().getString(R.string.tv_hint_email), getResources().getString(R.string.tv_hint_email), 1, 45, true);
            // The first-input flags flip to false after one log, so each field reports at most one
            // first-input event per screen instance no matter how often it changes.
            try{
                binding.etName.setOnEditTextChange(new EditFlowHintView.OnEditTextChange() {
                    @Override
                    public void onTextInput(CharSequence s, int length) {

                    }

                    @Override
                    public void onTextBeforeChange(CharSequence s) {

                    }

                    @Override
                    public void onTextAfterChange(String changeText) {
                        if(nameFirstInput){
                            BuriedTool.getInstance().logEvent("deposit_input",trackPageName,"loadComplete","name_first_input");
                            nameFirstInput = false;
                        }
                    }
                });
                binding.etEmail.setOnEditTextChange(new EditFlowHintView.OnEditTextChange() {
                    @Override
                    public void onTextInput(CharSequence s, int length) {

                    }

                    @Override
                    public void onTextBeforeChange(CharSequence s) {

                    }

                    @Override
                    public void onTextAfterChange(String changeText) {
                        if(emailFirstInput){
                            BuriedTool.getInstance().logEvent("deposit_input",trackPageName,"loadComplete","email_first_input");
                            emailFirstInput = false;
                        }
                    }
                });

            }catch (Exception e){
            }
            // Must run before fillFormFromOrder, because setting text on etCpf, etCep and etPhone
            // relies on the watchers added here to fill tvCpf, tvCep and tvPhone, which submit
            // reads.
            initView2();
            fillFormFromOrder(checkOrder);
            // The action name from the Intent is turned into a JSON tag by TagBeanM and attached
            // to the loadComplete event, linking this screen to whatever opened it.
            String action = TagBeanM.getInstance().endNormalToStringJson(actionName);
            BuriedTool.getInstance().logEventWithAction(trackPageName,trackPageName,"loadComplete","",action);
        } catch (Exception e) {
            String msg = MessageBuilder.buildError(e,MessageBuilder.text("error:"));
            BuriedTool.getInstance().logEvent(trackPageName,trackPageName,"loadComplete",msg);
        }
    }

    /**
     * Attaches every click, focus and text listener. CPF, CEP and phone share one pattern: a raw
     * input field, a formatted mirror text view, a mask view holding the unfilled placeholder, and
     * a label row shown only while the field has focus or content.
     */
    @Override
    public final void initView2() {
        // Both cancel views and the deposit and policy buttons route to onClick, which tells them
        // apart by view id.
        binding.ivCancel.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvDeposit.setOnClickListener(this);
        binding.tvPolicy.setOnClickListener(this);

        // Only the cancel text and policy link get the press alpha effect.
        ViewTouchEfficacyController.getInstance().applyAlphaEffectToAll(new View[]{binding.tvCancel, binding.tvPolicy});

       // Ticking the box clears any shown error, and either state restores the normal check
       // drawable, undoing the error icon set by a failed terms check.
       binding.cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if(isChecked){
                   binding.tvError.setVisibility(View.GONE);
               }
               binding.cbAgree.setButtonDrawable(getAppResources2().getDrawable(R.drawable.selector_check_box_blue));
           }
       });
       // Clearing the movement method and moving the cursor to the end on click keeps typing
       // appended at the end, which the mask logic assumes, since it only counts characters.
       binding.etCpf.setMovementMethod(null);
       binding.etCpf.setOnClickListener(new ViewOnClickBaseListener() {
           @Override
           public void onViewClick(View v) {
               String text = binding.etCpf.getText().toString();
               if(!TextUtils.isEmpty(text)){
                   binding.etCpf.setSelection(text.length());
               }
           }
       });
       // On focus the label row is shown and the hint cleared; on losing focus the row hides and
       // the hint returns only if the formatted tvCpf is empty, so a filled field keeps its label.
       binding.etCpf.setOnEditFocusChange(new ClearEditInputText.OnEditFocusChange() {
           @Override
           public void onEditFocusChanged(boolean hasFocus) {
               binding.llCpf.setSelected(hasFocus);
               if(hasFocus){
                   binding.tvError.setVisibility(View.GONE);
                   binding.llCpf.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                   binding.etCpf.setHint("");
                   setCpfRowVisible(true);
               }else {
                   if(MessageBuilder.isEmptyView(binding.tvCpf)){
                       setCpfRowVisible(false);
                       binding.etCpf.setHint(getAppResources2().getString(R.string.tv_crf_hint));
                   }
               }
           }
       });

       // Each change reformats the raw digits into tvCpf through StringUtil.compareCPF and trims
       // the mask so the placeholder only covers digits not yet typed.
       binding.etCpf.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {

           }

           @Override
           public void afterTextChanged(Editable s) {
               String cpfNo = s.toString();
               // An empty input produces an empty builder instead of calling compareCPF, so tvCpf
               // is cleared when the field is emptied.
               StringBuilder stringBuilder = TextUtils.isEmpty(cpfNo) ? new StringBuilder() : StringUtil.compareCPF(cpfNo);
               binding.tvCpf.setText(stringBuilder.toString());
               // Every typed digit covers two mask characters ("_ "); show the rest of the mask
               if(!TextUtils.isEmpty(cpfNo)){
                   // cpfMask is 22 characters, so with 3 digits the mask is shown from index 6 on,
                   // and at 11 digits 22 is not below 22 and the mask is cleared; an empty field
                   // shows the whole mask.
                   if(cpfNo.length()*2 < cpfMask.length() && cpfNo.length()*2 >= 0){
                       String maskText = cpfMask.substring(cpfNo.length() * 2);
                       binding.tvCpfMask.setText(maskText);
                   }else {
                       binding.tvCpfMask.setText("");
                   }
               }else {
                   binding.tvCpfMask.setText(cpfMask);
               }
               // Logged on the first change of any kind, including text set by fillFormFromOrder
               // during prefill.
               if(cpfFirstInput){
                   BuriedTool.getInstance().logEvent("deposit_input",trackPageName,"loadComplete","cpf_first_input");
                   cpfFirstInput = false;
               }
           }
       });

        // Name and email only clear the shared error on focus; their label and hint behaviour
        // lives inside EditFlowHintView.
        binding.etName.setOnEditFocusChange(new EditFlowHintView.OnEditFocusChange() {
            @Override
            public void onFocusChanged(boolean hasFocus) {
                if(hasFocus){
                    binding.tvError.setVisibility(View.GONE);
                }
            }
        });
        binding.etEmail.setOnEditFocusChange(new EditFlowHintView.OnEditFocusChange() {
            @Override
            public void onFocusChanged(boolean hasFocus) {
                if(hasFocus){
                    binding.tvError.setVisibility(View.GONE);
                }
            }
        });

        // Same cursor and focus handling as CPF, applied to the CEP row; the label row hides on
        // blur only when tvCep is empty.
        binding.etCep.setMovementMethod(null);
        binding.etCep.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                String text = binding.etCep.getText().toString();
                if(!TextUtils.isEmpty(text)){
                    binding.etCep.setSelection(text.length());
                }
            }
        });
        binding.etCep.setOnEditFocusChange(new ClearEditInputText.OnEditFocusChange() {
            @Override
            public void onEditFocusChanged(boolean hasFocus) {
                binding.llCep.setSelected(hasFocus);
                if(hasFocus){
                    binding.tvError.setVisibility(View.GONE);
                    binding.llCep.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                    binding.etCep.setHint("");
                    setCepRowVisible(true);
                }else {
                    if(MessageBuilder.isEmptyView(binding.tvCep)){
                        setCepRowVisible(false);
                        binding.etCep.setHint(getAppResources2().getString(R.string.tv_cep));
                    }
                }
            }
        });

        // Mirrors CEP input into tvCep via StringUtil.compareCEP and trims the CEP mask in the
        // same two-characters-per-digit way.
        binding.etCep.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String cepNo = s.toString();
                StringBuilder stringBuilder = TextUtils.isEmpty(cepNo) ? new StringBuilder() : StringUtil.compareCEP(cepNo);
                binding.tvCep.setText(stringBuilder);

                if(!TextUtils.isEmpty(cepNo)){
                    // cepMask is 15 characters: 5 digits show the mask from index 10 ("_ _ _"), 7
                    // digits leave "_" from index 14, and 8 digits reach 16, so the mask is
                    // cleared.
                    if(cepNo.length()*2 < cepMask.length() && cepNo.length()*2 >= 0){
                        String maskText = cepMask.substring(cepNo.length() * 2);
                        binding.tvCepMask.setText(maskText);
                    }else {
                        binding.tvCepMask.setText("");
                    }
                }else {
                    binding.tvCepMask.setText(cepMask);
                }

                if(cepFirstInput){
                    BuriedTool.getInstance().logEvent("deposit_input",trackPageName,"loadComplete","cep_first_input");
                    cepFirstInput = false;
                }
            }
        });

        // Phone follows the CPF pattern, except the blur check reads the raw etPhone text rather
        // than the formatted tvPhone.
        binding.etPhone.setMovementMethod(null);
        binding.etPhone.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                String text = binding.etPhone.getText().toString();
                if(!TextUtils.isEmpty(text)){
                    binding.etPhone.setSelection(text.length());
                }
            }
        });
        binding.etPhone.setOnEditFocusChange(new ClearEditInputText.OnEditFocusChange() {
            @Override
            public void onEditFocusChanged(boolean hasFocus) {
                binding.llPhone.setSelected(hasFocus);
                if(hasFocus){
                    binding.tvError.setVisibility(View.GONE);
                    binding.llPhone.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                    binding.etPhone.setHint("");
                    setPhoneRowVisible(true);
                }else {
                    if(TextUtils.isEmpty(binding.etPhone.getText().toString())){
                        setPhoneRowVisible(false);
                        binding.etPhone.setHint(getAppResources2().getString(R.string.tv_phone_hint));
                    }
                }
            }
        });

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNo = s.toString();
                // Formatting comes from StringUtil.brazilMobileFormat; submit later strips "(",
                // ")" and "-" from this formatted text to count digits.
                StringBuilder stringBuilder = TextUtils.isEmpty(phoneNo) ? new StringBuilder() : StringUtil.brazilMobileFormat(phoneNo);
                binding.tvPhone.setText(stringBuilder);
                if(!TextUtils.isEmpty(phoneNo)){
                    // phoneMask is 22 characters; 2 digits give fromIndex 4 and the mask from
                    // index 5, 10 digits give fromIndex 20 and leave "_" from index 21, and 11
                    // digits reach 22, so the mask is cleared.
                    if(phoneNo.length()*2 < phoneMask.length() && phoneNo.length()*2 >= 0){
                        int fromIndex = phoneNo.length() * 2;
                        // Past the first digit the mask has one extra character for the area code bracket
                        if(fromIndex == 2){
                            String maskText = phoneMask.substring(fromIndex);
                            binding.tvPhoneMask.setText(maskText);
                        } else if(fromIndex + 1<phoneMask.length()){
                            String maskText = phoneMask.substring(fromIndex + 1);
                            binding.tvPhoneMask.setText(maskText);
                        }else {
                            binding.tvPhoneMask.setText("");
                        }
                    }else {
                        binding.tvPhoneMask.setText("");
                    }
                }else {
                    binding.tvPhoneMask.setText(phoneMask);
                }
                // Like the other first-input flags, this fires on the first text change, so a
                // prefilled phone uses up the event during loading.
                if(mobileFirstInput){
                    BuriedTool.getInstance().logEvent("deposit_input",trackPageName,"loadComplete","mobile_first_input");
                    mobileFirstInput = false;
                }
            }
        });

    }

    /**
     * Sets the channel icon and amount, then, by integrity status, either prefills editable fields
     * ("0") or hides the ones already known ("1"); any other status leaves the fields as laid out.
     * CPF falls back to the order held in TempHolder when the passed order has none.
     */
    public final void fillFormFromOrder(DepositCheckOrderBean checkOrder) {
        if(checkOrder == null){
            return;
        }
        String nameText = checkOrder.getUserName();
        String cpfText = checkOrder.getCpfNo();
        String emailText = checkOrder.getUserEmail();
        String phoneText = checkOrder.getUserMobile();
        String cepText = checkOrder.getPostCode();
        ImageView icon = binding.ivChannel;
         // Channel codes are matched exactly and case sensitively; an unknown code leaves the
         // layout's default icon.
         if("boleto".equals(checkOrder.getChannelCode())){
            icon.setImageResource(R.mipmap.icon_deposit_boleto);
        }else if("picpay".equals(checkOrder.getChannelCode())){
            icon.setImageResource(R.mipmap.icon_deposit_pic);
        }else if("ame".equals(checkOrder.getChannelCode())){
            icon.setImageResource(R.mipmap.icon_deposit_ame);
        }else if("mercadopago".equals(checkOrder.getChannelCode())){
            icon.setImageResource(R.mipmap.icon_deposit_mercado);
        }else if("pix".equals(checkOrder.getChannelCode())){
            icon.setImageResource(R.mipmap.icon_deposit_pix);
        }else if("creditCard".equals(checkOrder.getChannelCode())){
            icon.setImageResource(R.mipmap.icon_deposit_payment_card);
        }
        // The amount is shown as the Brazil currency string, a space, and the value formatted by
        // StringUtil.decimalFormat; an empty amount leaves tvAmount untouched.
        String amount = checkOrder.getAmount();
        if(!TextUtils.isEmpty(amount)){
            String showMoney =  getAppResources2().getString(R.string.tv_brazil_currency)  + " " +  StringUtil.decimalFormat(amount);
            binding.tvAmount.setText(showMoney);
        }

         // Setting text on CPF, CEP and phone triggers their watchers, which fill the formatted
         // views and masks; the label rows are shown directly, because no focus change happens.
         if("0".equals(checkOrder.getIntegrityStatus())){
             if(!TextUtils.isEmpty(nameText)){
                 binding.etName.setEditText(nameText);
             }
             if(!TextUtils.isEmpty(cpfText)){
                 binding.etCpf.setText(cpfText);
                 binding.etCpf.setHint("");
                 setCpfRowVisible(true);
             }else if(!TextUtils.isEmpty(TempHolder.getInstance().getDepositCheckOrder().getCpfNo())){
                 String displayCpf = TempHolder.getInstance().getDepositCheckOrder().getCpfNo();
                 binding.etCpf.setText(displayCpf);
                 binding.etCpf.setHint("");
                 setCpfRowVisible(true);
             }
             // CEP is only asked for on the boleto channel; other channels hide its row, and
             // submit only checks CEP for boleto.
             if("boleto".equals(checkOrder.getChannelCode())){
                 binding.llCep.setVisibility(View.VISIBLE);
                 if(!TextUtils.isEmpty(cepText)){
                     binding.etCep.setText(cepText);
                     binding.etCep.setHint("");
                     setCepRowVisible(true);
                 }
             }else {
                 binding.llCep.setVisibility(View.GONE);
             }
             if(!TextUtils.isEmpty(emailText)){
                 binding.etEmail.setEditText(emailText);
             }
             if(!TextUtils.isEmpty(phoneText)){
                 binding.etPhone.setText(phoneText);
                 binding.etPhone.setHint("");
                 setPhoneRowVisible(true);
             }
        }else if ("1".equals(checkOrder.getIntegrityStatus())){
             if(!TextUtils.isEmpty(nameText)){
                 binding.etName.setVisibility(View.GONE);
             }
             if(!TextUtils.isEmpty(cpfText)){
                 binding.llCpf.setVisibility(View.GONE);
             }else {
                 binding.llCpf.setVisibility(View.VISIBLE);
                 // The held CPF is only used when the passed order lacks one, so the row stays
                 // visible for editing with that value prefilled.
                 if(!TextUtils.isEmpty(TempHolder.getInstance().getDepositCheckOrder().getCpfNo())){
                     String displayCpf = TempHolder.getInstance().getDepositCheckOrder().getCpfNo();
                     if(!TextUtils.isEmpty(TempHolder.getInstance().getDepositCheckOrder().getCpfNo())){
                         binding.etCpf.setText(displayCpf);
                         binding.etCpf.setHint("");
                         setCpfRowVisible(true);
                     }
                 }
             }
             if(!TextUtils.isEmpty(emailText)){
                 binding.etEmail.setVisibility(View.GONE);
             }
             if(!TextUtils.isEmpty(phoneText)){
                 binding.llPhone.setVisibility(View.GONE);
             }
             // Reads the checkOrder field rather than the parameter; both are the same object when
             // called from initData.
             if("boleto".equals(this.checkOrder.getChannelCode())){
                 binding.llCep.setVisibility(View.VISIBLE);
                 if(!TextUtils.isEmpty(cepText)){
                     binding.etCep.setText(cepText);
                     binding.etCep.setHint("");
                     setCepRowVisible(true);
                 }

             }
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the label row keeps its space and the form does not
     * shift when focus moves.
     */
    public final void setCpfRowVisible(boolean visible){
        if(visible){
            binding.tvCpfLabel.setVisibility(View.VISIBLE);
            binding.cpfLabelBox.setVisibility(View.VISIBLE);
        }else {
            binding.tvCpfLabel.setVisibility(View.INVISIBLE);
            binding.cpfLabelBox.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Same label toggle for the CEP row, driven by CEP focus and prefill.
     */
    public final void setCepRowVisible(boolean visible){
        if(visible){
            binding.tvCepLabel.setVisibility(View.VISIBLE);
            binding.cepLabelBox.setVisibility(View.VISIBLE);
        }else {
            binding.tvCepLabel.setVisibility(View.INVISIBLE);
            binding.cepLabelBox.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Same label toggle for the phone row, driven by phone focus and prefill.
     */
    public final void setPhoneRowVisible(boolean visible){
        if(visible){
            binding.tvPhoneLabel.setVisibility(View.VISIBLE);
            binding.phoneLabelBox.setVisibility(View.VISIBLE);
        }else {
            binding.tvPhoneLabel.setVisibility(View.INVISIBLE);
            binding.phoneLabelBox.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Backing out saves whatever is entered into the order and puts it in TempHolder without
     * setting a result, so the caller gets no order but reopening the screen can restore the input
     * through initData.
     */
    @Override
    public final void onBackPressed() {
        BuriedTool.getInstance().logSimpleEvent("cancel",trackPageName,"click");
        String userName = binding.etName.getEditTextStr().trim();
        // Read from the formatted tvCpf, not the raw input; a display of "123.456.789-09" becomes
        // "12345678909".
        String cpfNo = binding.tvCpf.getText().toString().trim().replace(".", "").replace("-", "").trim();
        String cepNo = binding.tvCep.getText().toString().trim().replace("-", "");
        String email = binding.etEmail.getEditTextStr().trim();
        // A display of "(11)98765-4321" is reduced to "11987654321"; spaces inside the text are
        // not removed.
        String phone = binding.tvPhone.getText().toString().trim().replace("(", "").replace(")", "").replace("-","");
        // Fields are read before this check, so binding must be set even when there is no order.
        if(checkOrder == null){
            finish();
            return;
        }
        // Status "0" saves all five values unchecked, so partial or invalid entries are stored as
        // they stand; status "1" only updates CPF and CEP, the ones that may still be editable.
        if("0".equals(checkOrder.getIntegrityStatus())){
            checkOrder.setUserName(userName);
            checkOrder.setCpfNo(cpfNo);
            checkOrder.setUserEmail(email);
            checkOrder.setUserMobile(phone);
            checkOrder.setPostCode(cepNo);
        }else if ("1".equals(checkOrder.getIntegrityStatus())){
            checkOrder.setCpfNo(cpfNo);
            checkOrder.setPostCode(cepNo);
        }
        // Replaces the held order with this instance, so the next initData that finds no order in
        // the Intent, or that merges through copyNoCpf, works from these entries.
        TempHolder.getInstance().depositCheckOrder = checkOrder;
        finish();
    }

    /**
     * Dispatches the cancel, deposit and policy clicks; super.onClick runs first so the base
     * activity also sees every click.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){

            // Both cancel views share onBackPressed, so closing by button also saves entries to
            // TempHolder.
            case R.id.iv_cancel:
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_deposit:
                // Without an order there is nothing to validate or return, so deposit silently
                // does nothing.
                if(checkOrder == null){
                    return;
                }
                String action = TagBeanM.getInstance().createBean("deposit_brazil_pix_dialog_deposit_click");
                TagBeanM.getInstance().tagBeanToString(action);
                // Clears the error text and red borders from any previous attempt before checking
                // again, so only the field that fails this time is highlighted.
                binding.tvError.setVisibility(View.GONE);
                binding.tvError.setText("");
                binding.cbAgree.setButtonDrawable(getAppResources2().getDrawable(R.drawable.selector_check_box_blue));
                binding.etName.setEditBackGroundBd(R.drawable.view_edit_shape_stroke_bg_fill);
                binding.etEmail.setEditBackGroundBd(R.drawable.view_edit_shape_stroke_bg_fill);
                binding.llCpf.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                binding.llCep.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                binding.llPhone.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                String userName = binding.etName.getEditTextStr().trim();
                // Digits are taken from the formatted views, so their counts depend on the format
                // helpers; "01310-100" in tvCep becomes "01310100", 8 characters.
                String cpfNo = binding.tvCpf.getText().toString().trim().replace(".", "").replace("-", "");
                String cepNo = binding.tvCep.getText().toString().trim().replace("-", "");
                String email = binding.etEmail.getEditTextStr().trim();
                String phone = binding.tvPhone.getText().toString().trim().replace("(", "").replace(")", "").replace("-","");
                // Status "0" checks every field in a fixed order and stops at the first failure,
                // showing its message, marking its field red and logging the failed value with the
                // action tag ended as an error.
                if("0".equals(checkOrder.getIntegrityStatus())){
                    // Name must be 5 to 50 characters after trimming, which is stricter at the low
                    // end than the view's own 1 to 50 limit.
                    if(userName == null || userName.length() < 5 || userName.length() > 50){
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(nameErrorText);
                        binding.etName.setEditBackGroundBd(R.drawable.red_input_bd);
                        String actionBuilder = TagBeanM.getInstance().endErrorToStringJson(action);
                        BuriedTool.getInstance().logEventWithAction("deposit",trackPageName,"click",MessageBuilder.concat("name length error:",userName),actionBuilder);
                        return;
                    }
                    if(!StringUtil.isNotSpecialChar(userName)){
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(nameErrorText);
                        binding.etName.setEditBackGroundBd(R.drawable.red_input_bd);
                        String actionBuilder = TagBeanM.getInstance().endErrorToStringJson(action);
                        BuriedTool.getInstance().logEventWithAction("deposit",trackPageName,"click",MessageBuilder.concat("name format error:",userName),actionBuilder);
                        return;
                    }
                    // Characters flagged by isBariCharSpecial are swapped through replaceBariChar,
                    // and the swapped name is what ends up in the order.
                    if(StringUtil.isBariCharSpecial(userName)){
                        userName =  StringUtil.replaceBariChar(userName);
                    }

                    // CPF must be exactly 11 digits once dots and dashes are stripped; any other
                    // length, including an empty field, fails.
                    if(cpfNo == null || cpfNo.length() != 11 ){
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(cpfErrorText);
                        binding.llCpf.setBackground(getAppResources2().getDrawable(R.drawable.red_input_bd));
                        String actionBuilder = TagBeanM.getInstance().endErrorToStringJson(action);
                        BuriedTool.getInstance().logEventWithAction("deposit",trackPageName,"click",MessageBuilder.concat("cpf length error:",cpfNo),actionBuilder);
                        return;
                    }
                    // Only boleto needs an 8-digit CEP; on success it is written into the order
                    // straight away, before the later checks, so a later failure still leaves the
                    // new postcode set.
                    if("boleto".equals(checkOrder.getChannelCode())){
                        if(cepNo.length() != 8 ){
                            binding.tvError.setVisibility(View.VISIBLE);
                            binding.tvError.setText(cepErrorText);
                            binding.llCep.setBackground(getAppResources2().getDrawable(R.drawable.red_input_bd));
                            String actionBuilder = TagBeanM.getInstance().endErrorToStringJson(action);
                            BuriedTool.getInstance().logEventWithAction("deposit",trackPageName,"click",MessageBuilder.concat("cepNo length error:",cepNo),actionBuilder);
                            return;
                        }else {
                            checkOrder.setPostCode(cepNo);
                        }
                    }

                    // The swap runs before the email check, so isEmail judges the swapped address,
                    // and that address is the one saved.
                    if(!TextUtils.isEmpty(email)){
                        if(StringUtil.isBariCharSpecial(email)){
                            email =  StringUtil.replaceBariChar(email);
                        }
                    }

                    if(email == null || !StringUtil.isEmail(email)){
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(emailErrorText);
                        binding.etEmail.setEditBackGroundBd(R.drawable.red_input_bd);
                        String actionBuilder = TagBeanM.getInstance().endErrorToStringJson(action);
                        BuriedTool.getInstance().logEventWithAction("deposit",trackPageName,"click",MessageBuilder.concat("email format error:",email),actionBuilder);
                        return;
                    }

                    // Mobile is accepted with 10 or 11 digits once brackets and dashes are
                    // stripped; "11987654321" passes with 11.
                    if(phone == null || phone.length() < 10 || phone.length() > 11 ){
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(phoneErrorText);
                        binding.llPhone.setBackground(getAppResources2().getDrawable(R.drawable.red_input_bd));
                        String actionBuilder = TagBeanM.getInstance().endErrorToStringJson(action);
                        BuriedTool.getInstance().logEventWithAction("deposit",trackPageName,"click",MessageBuilder.concat("mobile length error:",phone),actionBuilder);
                        return;
                    }

                    // Checked last, so the terms message only shows once every field is valid; a
                    // failure swaps the check drawable for the error icon, which the checkbox
                    // listener later restores.
                    if(!binding.cbAgree.isChecked()){
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(termsErrorText);
                        binding.cbAgree.setButtonDrawable(getAppResources2().getDrawable(R.mipmap.icon_check_error));
                        String actionBuilder = TagBeanM.getInstance().endErrorToStringJson(action);
                        BuriedTool.getInstance().logEventWithAction("deposit",trackPageName,"click","check not selected error",actionBuilder);
                        return;
                    }

                    // Only reached when every check passes; the postcode was already set in the
                    // boleto branch.
                    checkOrder.setUserName(userName);
                    checkOrder.setCpfNo(cpfNo);
                    checkOrder.setUserEmail(email);
                    checkOrder.setUserMobile(phone);

                }else if ("1".equals(checkOrder.getIntegrityStatus())){

                    if("boleto".equals(checkOrder.getChannelCode())){
                        if(cepNo.length() != 8 ){
                            binding.tvError.setVisibility(View.VISIBLE);
                            binding.tvError.setText(cepErrorText);
                            binding.llCep.setBackground(getAppResources2().getDrawable(R.drawable.red_input_bd));
                            String actionBuilder = TagBeanM.getInstance().endErrorToStringJson(action);
                            BuriedTool.getInstance().logEventWithAction("deposit",trackPageName,"click",MessageBuilder.concat("cepNo length error:",cepNo),actionBuilder);
                            return;
                        }else {
                            checkOrder.setPostCode(cepNo);
                        }
                    }

                    // The CPF row is visible only when the order had no CPF, so an existing CPF is
                    // neither checked nor overwritten.
                    if( binding.llCpf.getVisibility() == View.VISIBLE){
                        if(cpfNo == null || cpfNo.length() != 11 ){
                            binding.tvError.setVisibility(View.VISIBLE);
                            binding.tvError.setText(cpfErrorText);
                            binding.llCpf.setBackground(getAppResources2().getDrawable(R.drawable.red_input_bd));
                            String actionBuilder = TagBeanM.getInstance().endErrorToStringJson(action);
                            BuriedTool.getInstance().logEventWithAction("deposit",trackPageName,"click",MessageBuilder.concat("cpf length error:",cpfNo),actionBuilder);
                            return;
                        }else {
                            checkOrder.setCpfNo(cpfNo);
                        }
                    }

                    if(!binding.cbAgree.isChecked()){
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(termsErrorText);
                        binding.cbAgree.setButtonDrawable(getAppResources2().getDrawable(R.mipmap.icon_check_error));
                        String actionBuilder = TagBeanM.getInstance().endErrorToStringJson(action);
                        BuriedTool.getInstance().logEventWithAction("deposit",trackPageName,"click","check not selected error",actionBuilder);
                        return;
                    }

                }

                // Reached only when checks pass or when the status is neither "0" nor "1", in
                // which case nothing is checked.
                BuriedTool.getInstance().logSimpleEvent("deposit",trackPageName,"click");
                // The caller receives the edited order under "checkObj" with result code 153;
                // unlike onBackPressed, this path does not update TempHolder.
                Intent intent = new Intent();
                intent.putExtra("checkObj",checkOrder);
                Bundle bundle = new Bundle();
                bundle.putString("action_name",action);
                setResult(153,intent);
                finish();
                break;
            // Opens the deposit privacy policy in OSWebActivity, passing the page title and a url
            // whose lang parameter is "bra" when the user's language matches Brazil's and "en"
            // otherwise.
            case R.id.tv_policy:
                String lang = "en";
                if(CustomerHelper.getUserLanguage().equals(CountryTool.BRAZIL.getLanguage())){
                    lang = "bra";
                }
                String url = String.format("https://www.trading.example/depositPrivacyPolicy.html?lang=%s", lang);
                startActivity(OSWebActivity.class, MessageBuilder.buildBundle("title",getAppResources2().getString(R.string.tv_privacy_policy),"url",url));
                break;
        }
    }

    /**
     * Each digit position is "_" plus a separator, so n digits use 2n mask characters; the
     * watchers show the mask from index 2n, with the phone mask shifted by one past its first
     * digit for the bracket.
     */
    public String cpfMask = "_ _ _._ _ _._ _ _-_ _ ";
    /**
     * 22 characters: the bracketed two-digit area code, five digits, a dash and four digits.
     */
    public String phoneMask = "(_ _)_ _ _ _ _-_ _ _ _";
    /**
     * 15 characters covering the 8 CEP digits with a dash after the fifth.
     */
    public String cepMask = "_ _ _ _ _-_ _ _";
}
