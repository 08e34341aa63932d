/*
 * Application that stores the first launch time in the com.nc preferences. On each later launch it
 * shows a toast if at least one whole day has passed since that time. The value uses the pattern
 * yyyy-MM-dd HH:mm:ss, and 0 marks that nothing is stored yet.
 */
package com.game.nc;

import android.content.SharedPreferences;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ProApplication extends MyApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences tempreferences = getSharedPreferences("com.nc", MODE_PRIVATE);
        SharedPreferences.Editor tempeditor = tempreferences.edit();
        String nDate = tempreferences.getString("nDate", "0");

        Date nowDate = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sCreateDate = simpleDateFormat.format(nowDate);

        if(nDate.equals("0")){
            //只在初始化存储是时候生效
            tempeditor.putString("nDate",sCreateDate);
            tempeditor.commit();
        }else{
            Date nCreateDate;
            try {
                nCreateDate = simpleDateFormat.parse(nDate);
                // The current time is formatted and parsed back, so both dates are at whole-second
                // precision before they are subtracted.
                long diff = simpleDateFormat.parse(sCreateDate).getTime() - nCreateDate.getTime();//计算时间差相差毫秒数
                // Integer division truncates, so 47 hours give 1 day and 23 hours give 0.
                long days = diff / (1000 * 60 * 60 * 24);//由时间差算天数
                System.out.println("days:"+days+"");
                if(days>0){
                    Toast.makeText(this,"aaaaaa",3).show();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }
}
