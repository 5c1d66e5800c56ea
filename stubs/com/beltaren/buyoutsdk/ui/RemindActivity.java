/* Stand-in for the buyout SDK's reminder screen (outside code): it tells the user to open the game in the V app. */
package com.beltaren.buyoutsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class RemindActivity extends Activity {
    public static final String REMIND_TEXT = "请在V应用内打开游戏";

    public static void remindOpenAppInVApp(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, RemindActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(REMIND_TEXT);
        setContentView(text);
    }
}
