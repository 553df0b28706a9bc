/*
 * Checks the day chosen in f.dialog.picker when the dialog's confirm button is pressed. Depending
 * on f.timeIndex, it stores the day as f.dialog.startDate or f.dialog.endDate and shows it in
 * f.field as "yyyy - MM - dd". A rejected choice shows a toast and clears both the stored date and
 * the field. Days are compared by parsing their yyyyMMdd digit strings as numbers.
 */
package com.talraro.dayoubang.app.order.client;

import android.content.DialogInterface;

import com.talraro.dayoubang.constant.DybApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class DateConfirmListener implements DialogInterface.OnClickListener
{
    final TimeFieldClickListener f;

    DateConfirmListener(TimeFieldClickListener filter)
    {
        f = filter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Date now = new Date(System.currentTimeMillis());

        //获取当前时间一小时后的时间
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        try
        {
            date = format.parse(f.dialog.today());
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Formatting dateAfter back to yyyyMMdd keeps only the day, so the end limit is the day
        // that holds one hour past the start of the parsed day.
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        Date dateAfter = calendar.getTime();

        //当前时间
        double currentDate = Double.parseDouble(format.format(now));
        //所选时间
        double selectedDate = Double.parseDouble(f.dialog.picker.getDate());

        // Reading the 8 digits as a number keeps calendar order, because a later day in the same
        // form is always a larger number. The start day may therefore be today or any earlier day.
        if (f.timeIndex == 0)
        { //0为开始时间 1为结束时间
            if (selectedDate <= currentDate)
            {
                // The picker is read again here. A value shorter than 8 characters is still
                // stored, but it is not shown and it raises the 时间异常 toast.
                f.dialog.startDate = f.dialog.picker.getDate();
                if (null != f.dialog.startDate && f.dialog.startDate.length() >= 8)
                {
                    String startDateAfter = f.dialog.startDate.substring(0, 4) + " - " + f.dialog.startDate.substring(4, 6) + " - " + f.dialog.startDate.substring(6, 8);
                    f.field.setText(startDateAfter);
                }
                else
                {
                    DybApplication.showToast(f.dialog.activity, "时间异常");
                }
            }
            else
            {
                DybApplication.showToast(f.dialog.activity, "开始时间不能晚于当前时间");
                f.dialog.startDate = "";
                f.field.setText("");
            }
        }
        else
        {
            //比较结束时间与一个小时后的时间
            if (selectedDate <= Double.parseDouble(format.format(dateAfter)))
            {
                f.dialog.endDate = f.dialog.picker.getDate();
                if (null != f.dialog.endDate && f.dialog.endDate.length() >= 8)
                {
                    String endDateAfter = f.dialog.endDate.substring(0, 4) + " - " + f.dialog.endDate.substring(4, 6) + " - " + f.dialog.endDate.substring(6, 8);
                    f.field.setText(endDateAfter);
                }
                else
                {
                    DybApplication.showToast(f.dialog.activity, "时间异常");
                }
            }
            else
            {
                DybApplication.showToast(f.dialog.activity, "结束时间不能晚于当前时间一个小时");
                f.dialog.endDate = "";
                f.field.setText("");
            }
        }
    }
}
