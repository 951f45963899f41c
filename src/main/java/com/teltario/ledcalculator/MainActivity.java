/*
 * Hosts the two-page calculator screen: a tabbed ViewPager and a navigation drawer, along with the
 * billing, sharing, rating and exit flows around them. onCreate applies the saved theme, registers
 * with the shared ProStatus, restores the pro flag from preferences, starts billingClient, may
 * show the rate dialog, and then wires the toolbar, drawer and pager. Purchases arrive through
 * onPurchasesUpdated and go to handlePurchases, which either sends the purchase token through
 * billingClient or calls grantPro to store PRO_OWNED_KEY and hide the pro fragment's locked views.
 * Sharing runs createScreenshot, saveBitmap and shareImage in that order, linked by the scrollView
 * and imageFileName fields. onDestroy undoes the ProStatus registration and takes the billing
 * connection apart.
 */
package com.teltario.ledcalculator;

import M2.r_2;

import pro.ProStatus;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.billing.BillingHandler;
import app.billing.MainDialogClickListener;
import main.MainPagerAdapter;
import app.billing.NavigationListener;
import app.billing.PurchaseClickListener;
import app.led.Led;
import app.led.LedDatabase;
import app.renlero.ui.CalculatorFragment;
import app.renlero.ui.FragmentHost;
import ui.FragmentListener;
import app.renlero.ui.PowerFragment;
import app.ui.AppListAdapter;
import app.ui.FeedbackController;
import app.ui.RateShareDialogListener;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.C_2;
import com.google.android.gms.internal.play_billing.o_2;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import inapp.InAppHelper;
import e1.T_2;
import e1.t0_2;
import e1.v0_2;
import e1.z_2;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.DialogOptions;
import hotchemi.android.rate.LaterOrNeverListener;
import hotchemi.android.rate.RateNowListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import r0.a_2;
import r0.d_2;

/**
 * Acts as the drawer's item listener and as FragmentHost and FragmentListener for its pages.
 * Through d_2 it receives onPurchasesUpdated with a result and a purchase list.
 */
public class MainActivity extends AppCompatActivity  implements
        NavigationView.OnNavigationItemSelectedListener, FragmentHost, FragmentListener,
        d_2 {
    public Toolbar toolbar;
    public static final int DEFAULT_TAB = 0;
    /**
     * The MyPrefsFile store, assigned in onCreate. It holds PRO_OWNED_KEY and version_code. It is
     * null before onCreate, and grantPro, revokePro and handlePurchases all dereference it.
     */
    public SharedPreferences preferences;

    /**
     * Read by deleteRecord, shareResults and onBackPressed. Only onBackPressed checks it for null.
     * In shareResults a null value is caught and shows the Oops dialog.
     */
    public CalculatorFragment homeFragment;
    /**
     * Created once in the constructor, so it exists before any view does. Its nonProView and
     * nonProPanel can still be null until its own view is built. That is why grantPro checks them
     * and revokePro wraps them in a try.
     */
    public final PowerFragment proFragment;
    /**
     * Built in onCreate and replaced by purchase() when client.a() returns false. Every billing
     * call here goes through whichever instance the field holds at that moment.
     */
    public a_2 billingClient;

    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * The ProStatus singleton returned by getInstance. Its isPro flag mirrors PRO_OWNED_KEY and
     * decides whether back press shows the exit dialog or the recommended apps dialog.
     */
    public ProStatus billingHelper;


    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;

    public NavigationView navigationView;

    /**
     * Set by saveBitmap and read by shareImage. It stays null until a save has run, so shareImage
     * has to come after saveBitmap.
     */
    public String imageFileName;
    /**
     * Last scroll view chosen by shareResults. It keeps its earlier value when the visible page
     * has no view.
     */
    public ScrollView scrollView;
    public InAppHelper mainHelper;
    public final MainDialogClickListener dialogListener;
    public final BillingHandler billingListener;

    /**
     * Runs before onCreate, so nothing here may touch preferences or views. It only builds the pro
     * fragment with empty param1 and param2 arguments and the two listeners, both created with 3
     * and this activity.
     */
    public MainActivity() {
        proFragment = new PowerFragment();
        Bundle args = new Bundle();
        args.putString("param1", "");
        args.putString("param2", "");
        proFragment.setArguments(args);

        // dialogListener becomes the OK handler of the about dialog. billingListener receives the
        // result of the purchase-token call in handlePurchases.
        dialogListener = new MainDialogClickListener(this, 3);
        billingListener = new BillingHandler(this, 3);



    }

    // Lets other classes run the default back behaviour of the activity
    public static void performSuperBackPressed(MainActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Opens storeUrl in the com.android.vending package when one of its activities resolves the
     * intent. Otherwise it opens webUrl with any viewer. The activity query uses flags 0, and the
     * first entry from that package wins.
     */
    public static void openStoreLink(Context context, String webUrl, String storeUrl) {
        Intent intent = new Intent(
                Intent.ACTION_VIEW).setData(
                Uri.parse(storeUrl));
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 0)) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // NEW_TASK is required because context may not be an activity.
                // RESET_TASK_IF_NEEDED and CLEAR_TOP make the target reuse an existing task
                // instead of stacking a new copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Setting the component explicitly sends the intent to that one activity, so no
                // chooser is shown.
                intent.setComponent(componentName);
                context.startActivity(intent);
                return;
            }
        }

        // Reached when no resolved activity belongs to that package, including when the query
        // returns an empty list.
        Intent webIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(webUrl));
        webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(webIntent);
    }



    /**
     * Logs an AskUserToBecomeAPro event with where as its Where parameter, then shows the upgrade
     * dialog. The same where string and the analytics instance go to PurchaseClickListener. The No
     * button has a null listener, so it only dismisses the dialog.
     */
    public final void showProDialog(String where)
    {
        Bundle bundle;
        FirebaseAnalytics firebaseAnalytics= FirebaseAnalytics.getInstance(getApplicationContext());
        bundle = new Bundle();
        bundle.putString("Where",where );
        firebaseAnalytics.logEvent("AskUserToBecomeAPro", bundle);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        AlertController.AlertParams params = builder.P;
        params.mIconId = R.drawable.diamond_icon_1071;
        params.mTitle = params.mContext.getText(R.string.buy_the_ultimate_version);
        params.mMessage = params.mContext.getText(R.string.pro_dialog_message);
        builder.setPositiveButton(R.string.buy_the_ultimate_version, new PurchaseClickListener(this, where,firebaseAnalytics));
        params.mNegativeButtonText = params.mContext.getText(R.string.no);
        params.mNegativeButtonListener = null;
        builder.show();
    }



    /**
     * Opens a new LedDatabase, loads every record to find the target, deletes that record by id,
     * and closes the database before reporting back. A position of 0, or one past the list size,
     * makes list.get throw IndexOutOfBoundsException before anything is deleted.
     */
    public final void deleteRecord(int position) {
        LedDatabase ledDatabase = new LedDatabase(this);
        List<Led> list = ledDatabase.loadLeds();
        // position is 1-based: position 1 deletes the first loaded record. The delete goes by that
        // record's id, not by position, so the list order must match the order the caller numbered from.
        Led led = list.get(position - 1);
        SQLiteDatabase database = ledDatabase.getWritableDatabase();
        // The id is bound as a parameter rather than joined into the SQL text.
        database.execSQL("DELETE FROM " + "LEDs" + " WHERE " + "_id" + " = ?", new Object[]{led.id});
        ledDatabase.close();
        // The snackbar is anchored to tabLayout, so it needs onCreate to have run first.
        Snackbar.make(tabLayout, R.string.record_deleted).show();
        // Reloading the LED list keeps the calculator tab from still offering the deleted
        // record.
        homeFragment.reloadLeds(this);
    }




    /**
     * Draws into a bitmap 70 pixels taller than height and writes a red caption in that extra
     * band. For a 1080 × 3000 content area, the bitmap is 1080 × 3070 and the caption starts at x
     * = 1080 / 15 = 72, with its baseline at y = 3035. A width of 0, as from a scroll view not yet
     * laid out, makes createBitmap throw.
     */
    public final Bitmap createScreenshot(View view, int height, int width) {
        Bitmap bitmap = Bitmap.createBitmap(width, height + 70, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setTextSize(50);
        Drawable background = view.getBackground();
        TypedValue value=new TypedValue();
        getTheme().resolveAttribute(android.R.attr.windowBackground,value,true);
        // When the theme's windowBackground resolves to a color, that color fills the canvas
        // before the view is drawn over it.
        if(value.type>=TypedValue.TYPE_FIRST_COLOR_INT&&value.type<=TypedValue.TYPE_LAST_COLOR_INT){
            canvas.drawColor(value.data);
            view.draw(canvas);
        }
        else {
            getResources().getDrawable(value.resourceId);
            if (background != null) {
                background.draw(canvas);
            }
        }

        canvas.drawText("by Brightfield LED Calculator", width / 15, height + 35, paint);
        return bitmap;
    }


    /**
     * Handles only purchases whose first product id is ledcalculatorpro_1. purchaseState 4 maps to
     * 2, and every other value, including a missing one, maps to 1. The first branch handles 1 and
     * the second handles 2, which shows the pending toast.
     */
    public final void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if("ledcalculatorpro_1".equals(purchase.a().get(0))&&
                    ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) ==1))
            {
                boolean verified = false;
                try {
                    // C_2.f0 checks purchase.a against purchase.b. An IOException leaves verified
                    // false, so it is handled like a failed check.
                    verified = C_2.f0(
                            purchase.a,
                            purchase.b);
                } catch (IOException e) {
                }
                if (!verified) {
                    // Invalid purchase
                    Toast.makeText(getApplicationContext(), "Error : Invalid Purchase",
                            Toast.LENGTH_SHORT).show();
                    // This is a return, not a continue, so a failed check also skips every
                    // remaining purchase in the list.
                    return;
                }
                // A missing acknowledged field counts as true, so such a purchase goes straight to
                // the pro grant branch.
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    // Acknowledge the purchase
                    String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    r_2 params = new r_2(2);
                    params.h = token;
                    a_2 client = billingClient;
                    BillingHandler listener = billingListener;

                    r0.c result;
                    // Every failure branch reports the same way: a code built by r0.h_2.a goes to
                    // client.h, and the same result goes to listener.a. The last branch reports
                    // only when client.g returns null; otherwise this method sends nothing to the
                    // listener itself.
                    if (!client.a()) {
                        result = r0.j_2.k;
                        client.h(r0.h_2.a(2, 3, result));
                        listener.a(result);
                    } else if (TextUtils.isEmpty(params.h)) {
                        o_2.e("BillingClient", "Please provide a valid purchase token.");
                        result = r0.j_2.h;
                        client.h(r0.h_2.a(26, 3, result));
                        listener.a(result);
                    } else if (!client.l) {
                        result = r0.j_2.b;
                        client.h(r0.h_2.a(27, 3, result));
                        listener.a(result);
                    } else if (client.g(new v0_2(client, params, listener, 3), 30000L, new R1.a_2(client, 27, listener), client.d()) == null) {
                        result = client.f();
                        client.h(r0.h_2.a(25, 3, result));
                        listener.a(result);
                    }
                } else if(!preferences.getBoolean("PRO_OWNED_KEY",false)) {
                    grantPro();
                    Toast.makeText(getApplicationContext(), "PRO Purchased, Please restart app to unlock all PRO features",
                            Toast.LENGTH_LONG).show();
                }
            }
            else  if("ledcalculatorpro_1".equals(purchase.a().get(0))
                    && (purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 2)
            {
                {
                    Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction",
                            Toast.LENGTH_SHORT).show();
                }
            }
            else if ("ledcalculatorpro_1".equals(purchase.a().get(0))) {
                if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 0) {
                    revokePro();
                    Toast.makeText(getApplicationContext(), "Purchase Status Unknown", Toast
                            .LENGTH_SHORT).show();
                }
            }
        }


    }

    /**
     * Asks billingClient about the single product ledcalculatorpro_1 and sends the reply to a
     * BillingHandler created with 2. Each failure branch calls listener.c with a null list, so
     * that handler has to accept null details. The product list is copied into a new ArrayList
     * before t0_2 receives it.
     */
    public final void querySkuDetails() {

        List<String> str_list = new ArrayList();
        str_list.add("ledcalculatorpro_1");
        List<String> list = new ArrayList(str_list);

        a_2 client = billingClient;
        BillingHandler listener = new BillingHandler(this, 2);
        if (!client.a()) {
            r0.c result = r0.j_2.k;
            client.h(r0.h_2.a(2, 8, result));
            listener.c(result, null);
        } else if (TextUtils.isEmpty("inapp")) {
            o_2.e("BillingClient", "Please fix the input params. SKU type can't be empty.");
            r0.c result = r0.j_2.e;
            client.h(r0.h_2.a(49, 8, result));
            listener.c(result, null);
        } else if (client.g(new t0_2(client,list, listener), 30000L, new R1.a_2(client, 24, listener), client.d()) == null) {
            r0.c result = client.f();
            client.h(r0.h_2.a(25, 8, result));
            listener.c(result, null);
        }
    }

    /**
     * Clears the stored flag with apply, which writes in the background, then shows the locked
     * views. If the fragment's views are not built yet, the resulting exception is caught and
     * printed, and only the flags change.
     */
    public final void revokePro() {
        PowerFragment fragment =  proFragment;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("PRO_OWNED_KEY", false);
        editor.apply();
        billingHelper.isPro = false;
        try {
            fragment.nonProView.setVisibility(View.VISIBLE);
            fragment.nonProPanel.setVisibility(View.VISIBLE);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    public final void grantPro() {
        SharedPreferences.Editor editor = preferences.edit();
        // commit writes before it returns, so PRO_OWNED_KEY is already stored when handlePurchases
        // shows its restart toast.
        editor.putBoolean("PRO_OWNED_KEY", true).commit();

        PowerFragment fragment =  proFragment;
        billingHelper.isPro= true;
        try {
            // Null views are skipped, so calling this before the fragment has a view only updates
            // the two flags.
            if (fragment.nonProView != null && fragment.nonProPanel != null) {
                fragment.nonProView.setVisibility(View.GONE);
                fragment.nonProPanel.setVisibility(View.GONE);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Code 0 with a list goes to handlePurchases, while code 0 with a null list falls through to
     * the generic error toast. Code 7 calls client.b with a copy of an r_2 whose h is inapp, and
     * the reply goes to an F0.g_2 built with 9 and this activity. Code 1 shows the canceled toast.
     */
    @Override
    public final void onPurchasesUpdated(r0.c result, List<Purchase> list) {
        if (result.b == 0 && list != null)
        {
            handlePurchases(list);
        }
        else if (result.b == 7) {
            a_2 client = billingClient;
            r_2 params = new r_2(3);
            params.h = "inapp";

            client.b(new r_2(params), new F0.g_2(9,this));

        }
        else if (result.b == 1)
        {
            Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
        }
        else
            Toast.makeText(getApplicationContext(), "Error "+ result.c, Toast.LENGTH_SHORT).show();

    }

    /**
     * Builds a share intent for the cached screenshot, with a subject and a text that carries the
     * store link. The content URI is assembled here from the FileProvider roots of the authority
     * packageName.provider. The receiving app reads the file through
     * FLAG_GRANT_READ_URI_PERMISSION.
     */
    public final void shareImage() {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.putExtra(Intent.EXTRA_SUBJECT, "BRIGHTFIELD :LED Calculator");
        intent.putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.share_message_google_play_link)+ getString(R.string.google_play_link)
                        + "https://play.google.com/store/apps/details?id=com.brightfield.ledcalculator");
        String authority = getApplicationContext().getPackageName()
                + ".provider";
        // Relies on saveBitmap having set imageFileName. The directory is the same one saveBitmap
        // writes into.
        File file = new File(getCacheDir() + "/LED_Calculator/" + imageFileName);
        // Build the content URI from the provider root that most closely contains the file
        FileProvider.SimplePathStrategy pathStrategy = FileProvider.getPathStrategy(0, this, authority);
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        Map.Entry bestRoot = null;
        for (Object item : pathStrategy.mRoots.entrySet()) {
            Map.Entry root = (Map.Entry) item;
            String rootPath = ((File) root.getValue()).getPath();
            // The longest matching root wins. If both /x/cache and /x/cache/LED_Calculator
            // contained the file, the second would be chosen.
            if (FileProvider.SimplePathStrategy.belongsToRoot(canonicalPath, rootPath)
                    && (bestRoot == null || rootPath.length() > ((File) bestRoot.getValue()).getPath().length())) {
                bestRoot = root;
            }
        }
        // When no configured root contains the file, this throws IllegalArgumentException, which
        // shareResults catches and prints.
        if (bestRoot == null) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + canonicalPath);
        }
        String path = ((File) bestRoot.getValue()).getPath();
        boolean endsWith = path.endsWith("/");
        int length = path.length();
        // Skips the separator after the root. For root /a/cache, which has length 8, and file
        // /a/cache/LED_Calculator/x.jpg, the substring starts at 9 and gives LED_Calculator/x.jpg.
        // A root that already ends in / is cut at its own length.
        String relativePath = canonicalPath.substring(!endsWith ? length + 1 : length);
        // The root's key is encoded as a whole, while the relative path keeps its / separators
        // unencoded.
        String encodedPath = Uri.encode((String) bestRoot.getKey()) + "/" + Uri.encode(relativePath, "/");
        Uri uri = new Uri.Builder().scheme("content").authority(pathStrategy.mAuthority).encodedPath(encodedPath).build();
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/*");
        startActivity(Intent.createChooser(intent, getString(R.string.send_via)));

    }


    /**
     * Writes the bitmap into cacheDir/LED_Calculator under a fixed name and deletes any earlier
     * file first, so each share replaces the previous image. The data is PNG, which ignores the
     * quality value of 100.
     */
    public final void saveBitmap(Bitmap bitmap) {
        boolean saved;
        try {
            String root = getCacheDir()
                    + "/LED_Calculator";
            boolean isCreated;
            File imageDirectory = new File(root);

            if (!imageDirectory.exists()) {
                isCreated = imageDirectory.mkdirs();
                Log.i("TAG", "saveTheBitmap: created the file " + isCreated);
            }
            imageFileName = "BRIGHTFIELD_LED_Calculator.jpg";
            File file = new File(imageDirectory, imageFileName);
            // delete returns false when no file exists yet, which is the normal case on the first
            // share.
            boolean deleted = file.delete();
            Log.i("TAG", "saveTheBitmap: deleted the file " + deleted + "name :" + file.getName());

            FileOutputStream out = new FileOutputStream(file);
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            if (saved)
                Log.i("TAG", "saveTheBitmap: saved " + saved);

        } catch (
                Exception e) {
            Log.i("TAG", "saveTheBitmap: error saving bitmap  " + e);
            e.printStackTrace();
            // The caller must not go on to share a missing or stale file.
            throw new RuntimeException(e);
        }
    }




    /**
     * Picks the scroll view of the visible page, homeScroll on page 0 and powerScroll on page 1,
     * and logs a ShareResults event with the tab index. It then captures, saves and shares that
     * view. Only an exception during the view lookup shows the Oops dialog; failures in the
     * capture chain are just printed.
     */
    public final void shareResults() {
        try {
            if (viewPager.getCurrentItem() == 0) {
                if (homeFragment.mView != null)
                    scrollView = homeFragment.mView.findViewById(R.id.homeScroll);
            }
            else if (viewPager.getCurrentItem() == 1) {
                if (proFragment.mView != null)
                    scrollView = proFragment.mView.findViewById(R.id.powerScroll);
            }


        } catch (Exception ex) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            AlertController.AlertParams params = builder.P;
            params.mTitle = "Oops :(";
            params.mMessage = "Ooops! something went wrong,please try again.";
            builder.setPositiveButton(R.string.ok, null);
            builder.show();

            return;
        }

        Bundle bundle;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        bundle = new Bundle();
        bundle.putInt("tab", viewPager.getCurrentItem());
        firebaseAnalytics.logEvent("ShareResults", bundle);
        if (scrollView != null) {
            try {
                // The height comes from the scroll view's first child, so the whole scrolled
                // content is captured, not just the visible part. The width is the scroll view's
                // own.
                int height = scrollView.getChildAt(0).getHeight();
                int width = scrollView.getWidth();
                Bitmap bitmap = createScreenshot(scrollView, height, width);
                saveBitmap(bitmap);
                shareImage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }



    /**
     * The title is about_title with versionName appended directly, with no separator in between.
     * If the package lookup fails, not found is appended instead. OK uses the shared
     * dialogListener.
     */
    public final void showAboutDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setPositiveButton(R.string.ok, dialogListener);
        AlertController.AlertParams params = builder.P;
        params.mMessage = params.mContext.getText(R.string.about_message);
        String title =getString(R.string.about_title);
        String appVersionName;
        try {
            appVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            appVersionName = "not found";
        }
        title += appVersionName;
        params.mTitle = title;
        params.mIconId = R.drawable.about_icon;
        builder.show();
    }



    /**
     * OK goes to a MainDialogClickListener built with 0. Cancel has a null listener, so it only
     * dismisses the dialog.
     */
    public final void  showExitDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        AlertController.AlertParams params = builder.P;

        params.mMessage = params.mContext.getText(R.string.exit_dialog_message);
        builder.setPositiveButton(R.string.ok, new MainDialogClickListener(this,0));
        params.mIconId = R.drawable.about_icon;
        params.mTitle = params.mContext.getText(R.string.exit_dialog_title);
        params.mNegativeButtonText = params.mContext.getText(R.string.cancel);
        params.mNegativeButtonListener = null;
        builder.show();

    }



    /**
     * Checks three cases in order: an open start drawer is closed; otherwise a pro user gets the
     * exit dialog; otherwise the recommended apps dialog is built from homeFragment's feedback
     * controller. The default back behaviour never runs directly here. If homeFragment or its
     * controller is null, back press does nothing.
     */
    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawerLayout);
        View drawerView = drawer.findDrawerWithGravity(Gravity.START);
        if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) {
            drawer.closeDrawers();
        } else if (billingHelper.isPro) {
            showExitDialog();

        } else {
                if (homeFragment != null && homeFragment.feedbackController != null) {
                    FeedbackController feedbackController = homeFragment.feedbackController;
                    // Shuffles the shared apps list in place. The adapter below uses that same
                    // list, so it shows the new order.
                    if (feedbackController.shuffle)
                        Collections.shuffle(feedbackController.apps);
                    Context context = feedbackController.context;
                    View view = LayoutInflater.from(context).inflate(R.layout.rate_share_dialog, null);
                    feedbackController.layoutManager = new LinearLayoutManager(LinearLayout.VERTICAL);
                    feedbackController.recyclerView = view.findViewById(R.id.recycler);
                    feedbackController.recyclerView.setLayoutManager(feedbackController.layoutManager);
                    AppListAdapter adapter = new AppListAdapter();

                    adapter.items = feedbackController.apps;
                    adapter.context = context;
                    feedbackController.recyclerView.setAdapter(adapter);

                    // An empty list switches the title to THANK YOU, and the list view is still
                    // shown, just empty.
                    String title = feedbackController.apps.size() == 0 ? "THANK YOU" : "RECOMMENDED APPS";
                    new AlertDialog.Builder(context)
                            .setTitle(title)
                            .setView(view)
                            .setPositiveButton("Share", new RateShareDialogListener(feedbackController,2))
                            .setNeutralButton("Rate", new RateShareDialogListener(feedbackController,1))
                            .setNegativeButton("Exit", new RateShareDialogListener(feedbackController,0))
                            .create()
                            .show();
                }
        }
    }
    @Override
    public final void onConfigurationChanged(@NonNull Configuration config) {
        super.onConfigurationChanged(config);
        // Takes the drawer icon's colour from the current theme again and re-syncs the icon with
        // the drawer's state.
        drawerToggle.mSlider.updateColorFromTheme();
        drawerToggle.syncState();

    }

    /**
     * Order matters here. The pref_color theme is set before setContentView so the layout inflates
     * with it, and preferences is assigned before the pro flag is read.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics.getInstance(this);

        SharedPreferences pref = getSharedPreferences("pref_color", MODE_PRIVATE);
        this.setTheme(pref.getInt("theme_selected", R.style.ColorBlue));
        setContentView(R.layout.activity_main);

        preferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        billingHelper = ProStatus.getInstance();
        // Adds this activity to the shared listener list only if it is not already there.
        // onDestroy removes it again.
        ArrayList listeners = (ArrayList) billingHelper.listeners;
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
        billingHelper.activity = this;
        // Creates the shared InAppHelper with 11 only when none exists yet. Later activities reuse
        // that same instance.
        if (InAppHelper.instance == null) {
            InAppHelper.instance = new InAppHelper(11);
            Log.i("InApp", "getInstance: created the MainHelper instance");
        }
        mainHelper = InAppHelper.instance;

        billingHelper.isPro = preferences.getBoolean("PRO_OWNED_KEY",false);

        // version_code defaults to -400 when nothing is stored. A missing value, or any stored
        // value below 36, resets PRO_OWNED_KEY to false and shows the about dialog. A value of 36
        // or above changes nothing. isPro was already read above, so billingHelper keeps its
        // earlier value for this run.
        int pre_v = preferences.getInt("version_code",-400);
        if (36 != pre_v) {
            if (pre_v == -400) {
                preferences.edit().putBoolean("PRO_OWNED_KEY",false).apply();

                Log.i("TAG", "checkFirstRun: this is a new user or the user cleared the cache");
                showAboutDialog();
            }
            else if (36 > pre_v)
            {
                preferences.edit().putBoolean("PRO_OWNED_KEY",false).apply();

                showAboutDialog();
            }
        }

        //Billing Setup
        billingClient = new a_2(new z_2(10), this, this);
        billingClient.c(new BillingHandler(this, 0));

        // Rate dialog: count the launches and show the dialog once it is due
        if (AppRate.singleton == null) {
            synchronized (AppRate.class) {
                if (AppRate.singleton == null) {
                    AppRate.singleton = new AppRate(this);
                }
            }
        }
        AppRate appRate = AppRate.singleton;
        appRate.installDate = 10;
        appRate.launchTimes = 10;
        appRate.remindInterval = 2;
        DialogOptions settings = appRate.options;
        settings.showNeutralButton = true;
        settings.showNegativeButton = false;
        Context rateContext = appRate.context;
        // The install date is stored only the first time, while the stored value is still 0.
        if (C_2.C(rateContext).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor installEditor = C_2.C(rateContext).edit();
            installEditor.putLong("android_rate_install_date", new Date().getTime());
            installEditor.apply();
        }
        // The count goes up on every onCreate. With launchTimes = 10 the dialog can first appear on the
        // tenth run, and only after the install-date and remind-interval waits below have also
        // passed.
        int launchTimes = C_2.C(rateContext).getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor launchEditor = C_2.C(rateContext).edit();
        launchEditor.putInt("android_rate_launch_times", launchTimes);
        launchEditor.apply();
        // The whole dialog is skipped once android_rate_is_agree_show_dialog has been stored as
        // false.
        if (C_2.C(rateContext).getBoolean("android_rate_is_agree_show_dialog", true)
                && C_2.C(rateContext).getInt("android_rate_launch_times", 0) >= appRate.launchTimes) {
            long installDate = rateContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE)
                    .getLong("android_rate_install_date", 0L);
            // Both products are computed in int. With installDate = 10 the wait is 864,000,000 ms (10 days),
            // and with remindInterval = 2 it is 172,800,000 ms (2 days). Keep the day counts at 24 or below,
            // because 24 × 86,400,000 = 2,073,600,000 is the largest that fits.
            if (new Date().getTime() - installDate >= appRate.installDate * 86400000) {
                long remindDate = rateContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE)
                        .getLong("android_rate_remind_interval", 0L);
                // remindDate defaults to 0, so before any reminder time is stored this check
                // passes whenever the clock is more than two days past the epoch.
                if (new Date().getTime() - remindDate >= appRate.remindInterval * 86400000) {
                    // Avoids showing a dialog on an activity that is already closing.
                    if (!isFinishing()) {
                        int sdk = Build.VERSION.SDK_INT;
                        // Theme 0 keeps the default dialog theme. Only API 21 and 22 get
                        // R.style.RateDialog.
                        AlertDialog.Builder rateBuilder = new AlertDialog.Builder(this,
                                sdk != Build.VERSION_CODES.LOLLIPOP && sdk != Build.VERSION_CODES.LOLLIPOP_MR1 ? 0 : R.style.RateDialog);
                        DialogOptions options = appRate.options;
                        rateBuilder.setMessage(getString(R.string.rate_dialog_message));
                        rateBuilder.setTitle(getString(R.string.rate_dialog_title));
                        // The dialog is not cancelable, so it closes only through one of its
                        // buttons.
                        rateBuilder.setCancelable(false);
                        rateBuilder.setPositiveButton(getString(R.string.rate_dialog_ok), new RateNowListener(options, this));
                        // With the options set above, Rate and Later appear and Never does not.
                        if (options.showNeutralButton) {
                            rateBuilder.setNeutralButton(getString(R.string.rate_dialog_later), new LaterOrNeverListener(0, this));
                        }
                        if (options.showNegativeButton) {
                            rateBuilder.setNegativeButton(getString(R.string.rate_dialog_never), new LaterOrNeverListener(1, this));
                        }
                        rateBuilder.create().show();
                    }
                }
            }
        }

        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawerLayout);

        setSupportActionBar(toolbar);
        // The toggle links the toolbar's navigation icon to the drawer. syncState makes the icon
        // match the drawer's current open or closed state.
        drawerToggle = new ActionBarDrawerToggle(this,
                drawerLayout,
                toolbar);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(this,
                getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        NavigationListener pageListener = new NavigationListener(this);
        // The page listener is added straight to the pager's list, which may still be null on a
        // new pager.
        if (viewPager.mOnPageChangeListeners == null) {
            viewPager.mOnPageChangeListeners = new ArrayList<>();
        }
        viewPager.mOnPageChangeListeners.add(pageListener);
        // Runs after setAdapter, so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

    }


    /**
     * Unregisters from ProStatus, then takes the billing client apart step by step. The finally
     * block sets client.a to 3 whether or not any step throws.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The shared status lets this screen go; a newer screen may already have set itself.
        billingHelper.listeners.remove(this);
        if (billingHelper.activity == this) {
            billingHelper.activity = null;
        }
        a_2 client = billingClient;
        if (client != null) {
            // End the billing connection
            client.i(r0.h_2.b(12));
            try {
                if (client.d != null) {
                    P0.m_2 broadcastManager = client.d;
                    T_2 receiver = (T_2) broadcastManager.k;
                    Context context = (Context) broadcastManager.h;
                    receiver.c(context);
                    ((T_2) broadcastManager.l).c(context);
                }
                if (client.h != null) {
                    r0.g_2 connection = client.h;
                    Object lock = connection.g;
                    // connection.i and connection.h are changed together while holding the lock
                    // object stored in connection.g.
                    synchronized (lock) {
                        connection.i = null;
                        connection.h = true;
                    }
                }
                // Unbinding needs both client.h and client.g. Clearing client.h afterwards means a
                // repeated teardown skips the unbind.
                if (client.h != null && client.g != null) {
                    o_2.d("BillingClient", "Unbinding from service.");
                    client.e.unbindService(client.h);
                    client.h = null;
                }
                client.g = null;
                ExecutorService executor = client.v;
                if (executor != null) {
                    // shutdownNow interrupts running tasks and drops queued ones. The field is
                    // then cleared.
                    executor.shutdownNow();
                    client.v = null;
                }
            } catch (Exception e) {
                o_2.f("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                client.a = 3;
            }
        }

    }



    /**
     * Takes a View but never uses it. When billingClient.a() is true it queries the product.
     * Otherwise it replaces billingClient with a new instance and a BillingHandler of 1, and this
     * call runs no query.
     */
    public void purchase(View view) {
        if (billingClient.a())
            querySkuDetails();
        else{
            billingClient = new a_2(new z_2(10), this, this);
            billingClient.c(new BillingHandler(this,1));

        }
    }

   /**
    * Hides the soft keyboard on every touch while any view has focus, then passes the event on
    * unchanged.
    */
   @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {

        if (this.getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    /**
     * action_download opens the pro dialog tagged optionsMainMenuPremium, and action_share starts
     * shareResults. Any other item goes to the default handling.
     */
    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_download) {
            showProDialog("optionsMainMenuPremium");

            return true;
        }

        if (id == R.id.action_share) {
            shareResults();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Drawer items: the two pages, then the screens and actions of the app; the drawer closes.
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_galvanized) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.nav_extruded) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.nav_theme) {
            startActivity(new Intent(this, ChangeThemeActivity.class));
        } else if (id == R.id.nav_contact) {
            startActivity(new Intent(this, ContactSupportActivity.class));
        } else if (id == R.id.nav_share) {
            // These items call onClick directly with a null dialog and 0 as the button, so modes
            // 1, 2, 4 and 5 must work without a dialog.
            new MainDialogClickListener(this, 1).onClick(null, 0);
        } else if (id == R.id.nav_rate) {
            new MainDialogClickListener(this, 2).onClick(null, 0);
        } else if (id == R.id.nav_privacy) {
            // Any index outside 0 to 4 opens the privacy policy.
            new MainDialogClickListener(this, 5).onClick(null, 0);
        } else if (id == R.id.nav_terms) {
            new MainDialogClickListener(this, 4).onClick(null, 0);
        }
        drawerLayout.closeDrawers();
        return true;
    }

    /**
     * Private bridge used by performSuperBackPressed, because a static method cannot call
     * super.onBackPressed itself.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
