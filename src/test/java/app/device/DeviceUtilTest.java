/*
 * Checks the static device helpers under Robolectric: preference storage, app info read from the
 * manifest, the background advertising-id fetch, CPU core and speed parsing, memory tiering and
 * asset text reading. DeviceUtil keeps its state in static fields, so setUp resets the cached
 * handles, the version name and the id-fetch state before each test, and every test starts from
 * the same values. File-based parsers read temporary files made through the TemporaryFolder rule,
 * which deletes them after each test.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the cached handles stops a value left by an earlier test from being reused.
        DeviceUtil.preferences = null;
        DeviceUtil.appInfo = null;
        DeviceUtil.packageInfo = null;
        DeviceUtil.versionName = "1";
        // The advertising-id test starts with gaidState at 0 and waits for it to return to 0.
        DeviceUtil.gaidState = 0;
    }

    @Test
    public void preferencesLiveInTheConfiguredFile() {
        // The argument order differs: saveInt and saveLong take the value first, and saveFloat
        // takes the key first.
        DeviceUtil.saveInt(1001, "NF_pay_id");
        DeviceUtil.saveLong(1234567890123L, "first_launch");
        DeviceUtil.saveFloat("volume", 0.5f);

        // Reading the named file directly shows that the helpers write to "tmd_mahjong_data" in
        // private mode, not to the default preferences.
        SharedPreferences file = app.getSharedPreferences("tmd_mahjong_data", Context.MODE_PRIVATE);
        assertEquals(1001, file.getInt("NF_pay_id", 0));
        assertEquals(0.5f, file.getFloat("volume", 0), 0);
        assertEquals(Long.valueOf(1234567890123L), DeviceUtil.getLongPreference("first_launch"));
        // A missing key reads as a boxed 0, not null.
        assertEquals(Long.valueOf(0), DeviceUtil.getLongPreference("absent"));
    }

    @Test
    public void appInfoComesFromTheManifest() {
        assertEquals("1.0.0", DeviceUtil.getVersionName());
        assertEquals(1, DeviceUtil.versionCode);
        assertEquals("google", DeviceUtil.getMetaData("UMENG_CHANNEL"));
        // A meta-data key the manifest lacks gives null.
        assertNull(DeviceUtil.getMetaData("absent"));
        assertEquals("daily.mahjong.solitaire.match.games", DeviceUtil.packageName);
        assertEquals(60, DeviceUtil.getNativeBannerHeight());
    }

    @Test
    public void advertisingIdIsFetchedOnceInTheBackground() throws Exception {
        // The first call returns an empty string at once instead of waiting for the id.
        assertEquals("", DeviceUtil.getAdvertisingId());

        // Polls every 20 ms for up to ten seconds until gaidState is back at 0, which marks the
        // end of the fetch. On a timeout the loop falls through and the assertions below fail.
        long deadline = System.currentTimeMillis() + 10_000;
        while (DeviceUtil.gaidState != 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        String id = AdvertisingIdClient.getAdvertisingIdInfo(app).getId();
        assertEquals(id, DeviceUtil.getAdvertisingId());
        // 36 characters is the length of a hyphenated UUID string.
        assertEquals(36, id.length());
    }

    @Test
    public void cpuCoresFromTheKernelRange() throws Exception {
        // A single range "0-7" covers cores 0 through 7, so the count is 7 - 0 + 1 = 8. A lone
        // index, a comma list and a missing file each give -1.
        assertEquals(8, DeviceUtil.readCpuRange(write("0-7\n")));
        assertEquals(-1, DeviceUtil.readCpuRange(write("0\n")));
        assertEquals(-1, DeviceUtil.readCpuRange(write("0-3,5\n")));
        assertEquals(-1, DeviceUtil.readCpuRange(folder.getRoot() + "/absent"));
        // The live count only has to be positive, because the host's CPU layout varies.
        assertTrue(DeviceUtil.getCpuCoreCount() >= 1);
    }

    @Test
    public void cpuSpeedIsTheFirstNumberOnTheLine() {
        byte[] line = "cpu MHz\t\t: 1804.000\nbogomips : 99".getBytes(StandardCharsets.UTF_8);
        // Scanning from offset 6 skips non-digits and reads "1804", then stops at the dot, so the
        // fraction is dropped. In the second case the digits after the newline are not reached,
        // which gives -1.
        assertEquals(1804, DeviceUtil.parseFirstNumber(6, line));
        assertEquals(-1, DeviceUtil.parseFirstNumber(0, "cpu MHz\n42".getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void smallMemoryMeansTheLowestTier() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 2048 MiB of total memory is expected to map to tier 0.
        memory.totalMem = 2048L * 1024 * 1024;
        // The shadow makes ActivityManager report this faked total memory to the code under test.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        assertEquals(0, DeviceUtil.getDeviceTier(activity));
    }

    @Test
    public void assetTextIsItsLinesJoined() throws Exception {
        // Newlines are stripped from the file's own bytes, so readAssetText must join the lines
        // with no separator.
        String expected = new String(Files.readAllBytes(new File("src/main/assets/tmd_config.json").toPath()),
                StandardCharsets.UTF_8).replace("\n", "");
        assertEquals(expected, AssetReader.readAssetText(app, "tmd_config.json"));
        // A missing asset comes out as an unchecked RuntimeException, not as null.
        assertThrows(RuntimeException.class, () -> AssetReader.readAssetText(app, "absent.json"));
    }

    /**
     * Writes the text to a new temporary file and returns its path, which is the form readCpuRange
     * takes.
     */
    private String write(String text) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }
}
