package com.letv.scratch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.letv.bigstar.TestSupport;
import com.letv.component.login.activity.LetvLoginActivity;
import com.letv.component.login.activity.LetvRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ScratchTest {
    @Test
    public void screens() throws Exception {
        com.letv.bigstar.stub.signin.SignInServer.pointLoginConfig();
        Activity a = Robolectric.buildActivity(LetvLoginActivity.class).setup().get();
        TestSupport.settle();
        show(a, "s_login");
        org.robolectric.android.controller.ActivityController<LetvRegisterActivity> c = Robolectric.buildActivity(LetvRegisterActivity.class);
        c.create();
        android.widget.TabHost th0=(android.widget.TabHost)c.get().findViewById(com.letv.component.login.LoginViewIds.tab_host);
        System.out.println("TW after create " + th0.getTabWidget().getChildCount()+ " host=" + th0.getChildCount());
        c.start(); System.out.println("TW after start " + th0.getTabWidget().getChildCount()+ " host=" + th0.getChildCount());
        c.postCreate(null).resume(); System.out.println("TW after resume " + th0.getTabWidget().getChildCount()+ " host=" + th0.getChildCount());
        c.visible(); System.out.println("TW after visible " + th0.getTabWidget().getChildCount()+ " host=" + th0.getChildCount());
        Activity r = c.get();
        TestSupport.settle();
        show(r, "s_register");
        android.widget.TabHost th=(android.widget.TabHost)r.findViewById(com.letv.component.login.LoginViewIds.tab_host);
        System.out.println("TW "+th.getTabWidget()+" byid="+th.findViewById(android.R.id.tabs)+" ids="+Integer.toHexString(th.getTabWidget().getId())+" parent="+th.getTabWidget().getParent()+" count="+th.getTabWidget().getTabCount()+" child="+th.getTabWidget().getChildCount());
    }

    public static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        dump(root, "");
    }
    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? Integer.toHexString(v.getId()) : "") + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "] vis=" + v.getVisibility() + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
