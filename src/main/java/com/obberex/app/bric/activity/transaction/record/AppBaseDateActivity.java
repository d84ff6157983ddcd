package com.obberex.app.bric.activity.transaction.record;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.obberex.app.bric.R;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.util.date.wheel.model.DateEntity;

import java.util.Calendar;

/**
 * Base of the transaction list and ticket screens: it picks a day and colours a ticket status.
 * showDatePicker opens the picker on the given day, or on today when it is null. A chosen day
 * comes back to onDateSelected with the month counted from 1; closing the picker without a choice
 * calls onDateCancel.
 */
public abstract class AppBaseDateActivity extends AppBaseActivity {

    public void onDateSelected(int year, int month, int dayOfMonth) {
    }

    public void onDateCancel() {
    }

    /**
     * Text colour of a ticket status: green once processed ("01"), red when closed, failed,
     * rejected or cancelled ("02", "03", "04", "07", "09"), blue while it is still open.
     */
    public final int getStatusColor(String status) {
        if ("01".equals(status)) {
            return getAppResources().getColor(R.color.color_text_green);
        }
        if ("02".equals(status) || "03".equals(status) || "04".equals(status)
                || "07".equals(status) || "09".equals(status)) {
            return getAppResources().getColor(R.color.color_text_red);
        }
        return getAppResources().getColor(R.color.color_text_blue);
    }

    public final void showDatePicker(DateEntity date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.set(date.getYear(), date.getMonth() - 1, date.getDay());
        }
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                onDateSelected(year, month + 1, dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                onDateCancel();
            }
        });
        dialog.show();
    }
}
