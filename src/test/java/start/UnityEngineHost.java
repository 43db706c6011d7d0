package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.cydarex.ad.TMDMahjongAdListener;
import com.cydarex.ad.data.TMDMahjongAdInfo;
import com.cydarex.applovin.core.TMDMahjongApplovinMaxMgr;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: plays the Unity engine's part and no more. Robolectric creates the app as the
 * manifest declares it and launches its launcher activity; then each line of standard input,
 * "class method arg...", calls that static bridge method as the game's scripts do, and the
 * returned value, every UnitySendMessage the player received and every callback the game's ad
 * listener heard are printed. The last argument takes the rest of the line, spaces included.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityEngineHost {
    /** What the game's ad listener heard since the last print. */
    private static final List<String> heard = new ArrayList<>();

    public static void main(String[] args) {
        Result result = new JUnitCore().run(UnityEngineHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Like a device: the manifest's (normal) permissions are granted at install, and an
        // intent that no activity takes throws ActivityNotFoundException.
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        shadowOf(app).checkActivities(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();
        System.out.println("started " + app.getClass().getName() + " and " + launcher.getName());
        // As the game's scripts do: hand in the ad listener, which hears each ad's results.
        TMDMahjongApplovinMaxMgr.SetListener(new TMDMahjongAdListener() {
            @Override public void initStartSdk() { hear("initStartSdk()"); }
            @Override public void onAdRevenueListen(TMDMahjongAdInfo info) {
                hear("onAdRevenueListen(" + describe(info) + " network=" + info.mNetWorkId + " revenue=" + info.mRevenue + ")");
            }
            @Override public void onAdImpressionListen(TMDMahjongAdInfo info) { hear("onAdImpressionListen(" + describe(info) + ")"); }
            @Override public void onAdStatusListen(TMDMahjongAdInfo info) { hear("onAdStatusListen(" + describe(info) + ")"); }
            @Override public void onVideoAdReward(TMDMahjongAdInfo info) { hear("onVideoAdReward(" + describe(info) + ")"); }
        });
        printMessages();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                System.out.println("returned: " + call(line));
            } catch (InvocationTargetException e) {
                System.out.println("threw: " + e.getCause());
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            printMessages();
        }
    }

    private static Object call(String line) throws Exception {
        String[] head = line.split("\\s+", 3);
        if (head.length < 2) {
            throw new IllegalArgumentException("expected: class method arg...");
        }
        String rest = head.length == 3 ? head[2] : "";
        int wordCount = rest.isEmpty() ? 0 : rest.split("\\s+").length;
        Method[] methods = Class.forName(head[0]).getMethods();
        // An overload taking exactly as many arguments as there are words goes first.
        Arrays.sort(methods, Comparator.comparing(m -> m.getParameterCount() != wordCount));
        for (Method method : methods) {
            int count = method.getParameterCount();
            String[] words = count == 0 ? new String[0] : rest.split("\\s+", count);
            if (method.getName().equals(head[1]) && Modifier.isStatic(method.getModifiers())
                    && (count == 0 ? rest.isEmpty() : words.length == count)) {
                Object[] values = new Object[count];
                for (int i = 0; i < count; i++) {
                    values[i] = parse(method.getParameterTypes()[i], words[i]);
                }
                Object value = method.invoke(null, values);
                return method.getReturnType() == void.class ? "(void)" : value;
            }
        }
        throw new NoSuchMethodException(head[0] + "." + head[1] + " taking " + rest);
    }

    private static Object parse(Class<?> type, String word) {
        if (type == int.class) {
            return Integer.parseInt(word);
        } else if (type == long.class) {
            return Long.parseLong(word);
        } else if (type == float.class) {
            return Float.parseFloat(word);
        } else if (type == double.class) {
            return Double.parseDouble(word);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(word);
        }
        return word;
    }

    private static String describe(TMDMahjongAdInfo info) {
        return "type=" + info.mType + " place=" + info.mPlaceId + " status=" + info.mStatus;
    }

    private static void hear(String callback) {
        synchronized (heard) {
            heard.add("TMDMahjongAdListener." + callback);
        }
    }

    private static void printMessages() {
        List<String> messages;
        synchronized (UnityPlayer.class) {
            messages = new ArrayList<>(UnityPlayer.sentMessages);
            UnityPlayer.sentMessages.clear();
        }
        for (String message : messages) {
            System.out.println("UnitySendMessage " + message);
        }
        synchronized (heard) {
            heard.forEach(System.out::println);
            heard.clear();
        }
    }
}
