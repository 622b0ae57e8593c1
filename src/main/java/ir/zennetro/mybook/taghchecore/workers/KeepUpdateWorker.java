/*
 * Periodic job that runs device and install checks, then sends a keep-update request for the
 * stored session. It calls MediaKeyState.abort() when the app is debuggable. It gathers Build
 * fields and a property read by reflection and compares them against strings built at run time
 * from bytes in AppUtils.table. It calls abort again if any comparison matches or the signature
 * check fails. It then assembles a KeepUpdateRequest and waits in the base class until
 * KeepUpdateCallback2 finishes the worker.
 */
package ir.zennetro.mybook.taghchecore.workers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;

import androidx.work.WorkerParameters;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.netobject.DeviceWrapper;
import ir.zennetro.mybook.taghchecore.data.request.KeepUpdateRequest;

import java.lang.reflect.Method;
import java.security.MessageDigest;

import unnamed.KeepUpdateCallback2;
import unnamed.KeepUpdateResponseCallback;
import unnamed.MediaKeyState;
import unnamed.PreferenceStore2;
import unnamed.AppUtils;

public class KeepUpdateWorker extends PrivazoBaseWorker {

    public static final String TAG = KeepUpdateWorker.class.getSimpleName();

    /**
     * Creates an instance of {@link KeepUpdateWorker} on the specified {@link Context}
     * and configured with the specified {@link WorkerParameters}
     *
     * @param context The application {@link Context}
     * @param params  Parameters to setup the internal state of this worker
     */
    public KeepUpdateWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        String tag = TAG;
        Context context = getApplicationContext();
        // FLAG_DEBUGGABLE is set when the installed package is marked debuggable. That alone leads
        // to abort, before any device check runs.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            MediaKeyState.abort();
        }
        // The Build constants are read once here, and every check below reuses these locals.
        String fingerprint = Build.FINGERPRINT;
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        String hardware = Build.HARDWARE;
        String qemu = "";
        try {
            // The class and key names come from MediaKeyState, and its get(String) method is
            // invoked by reflection. Passing the Class object as receiver works because
            // Method.invoke ignores the receiver for a static method.
            Class<?> systemProperties = Class.forName(MediaKeyState.decodeName(735));
            String key = MediaKeyState.decodeKey(6140);
            Method getMethod = systemProperties.getMethod("get", String.class);
            qemu = (String) getMethod.invoke(systemProperties, key);
            if (qemu == null) {
                qemu = "";
            }
        } catch (Exception e) {
            // Any failure, like a null result, leaves qemu empty, which the hardware check below
            // treats as giving no signal.
            qemu = "";
        }

        String[] arrayStrh = new String[]{"fingerprint:", fingerprint, " model:", model, " manufacturer:", manufacturer, " brand:", brand, " device:", device, " hardware:", hardware, " qemu:"};
        StringBuilder builder = new StringBuilder();
        for (String part : arrayStrh) {
            builder.append(part);
        }
        builder.append(qemu).toString();

        // the comparison strings below are decoded from the lookup table
        boolean modded = false;
        // The fingerprint has two candidates: the prefix from MediaKeyState.decodePrefix(5216),
        // and, only if that misses, a seven-character prefix derived from three table bytes.
        boolean fingerprintMatch = fingerprint.startsWith(MediaKeyState.decodePrefix(5216));
        if (!fingerprintMatch) {
            byte[] table = AppUtils.table;
            // Masking with 0xff reads each signed byte as 0 to 255; for example a byte 0xC8
            // becomes 200 rather than -56 before the arithmetic.
            int f0 = table[8164] & 0xff;
            int f1 = table[8165] & 0xff;
            int f2 = table[8166] & 0xff;
            int f3 = f0 / 4 - 1;
            int f4 = f1 << 1;
            int f5 = f4 - 14;
            int f6 = f4 + 42;
            int f7 = f2 / 4 - 4;
            int f8 = f0 / 8 - 2;
            int f9 = (f7 << 2) - 8;
            int f10 = (f9 >> 2) / 2 - 1;
            int f11 = f9 + 21;
            char[] fingerprintChars = {(char) (f7 + (f9 + 35)), (char) (f6 - 42 + f9), (char) (f11 - 32 + f3), (char) (f9 + 39 + f10),
                    (char) (f5 + (f11 - 6)), (char) ((f5 >> 1) + 15 + f6), (char) (f11 + f8)};
            fingerprintMatch = fingerprint.startsWith(new String(fingerprintChars));
        }
        // Every check ORs into modded, so a single hit anywhere is enough and no later check can
        // clear it.
        modded |= fingerprintMatch;

        byte[] modelTable = AppUtils.table;
        // The model is tested against up to four candidates in order: substrings of ten, eight and
        // twenty-five characters, then an exact three-character match.
        int m0 = modelTable[6883] & 0xff;
        int m1 = modelTable[6884] & 0xff;
        int m2 = m0 - 38;
        int m3 = m2 + 32;
        int m4 = m3 - 17;
        int m5 = (m3 >> 2) - 25;
        int m6 = (m3 >> 1) - 15;
        int m7 = m1 + 10;
        int m8 = m3 / 7 + 0;
        int m9 = m4 + 12;
        int m10 = (m6 >> 1) + 8;
        int m11 = (m10 >> 1) - 1;
        int m12 = m6 * 2;
        int m13 = m12 + 1;
        char[] modelChars = {(char) (m2 + m6), (char) (m11 + m3), (char) (m7 + (m11 * 2 + 5)),
                (char) (m11 * 8 + 0 + ((m7 >> 1) / 2 - 6)), (char) (m10 + m4), (char) (m9 + (m5 + 6)),
                (char) ((m13 >> 1) - 11 + m13), (char) ((m9 >> 2) - 6 + (m5 + 98)), (char) ((m5 << 2) + 100 + m5),
                (char) (m12 + 23 + m8)};
        boolean modelMatch = model.contains(new String(modelChars));
        if (!modelMatch) {
            byte[] table = AppUtils.table;
            int n14 = table[5702] & 0xff;
            int n15 = table[5703] & 0xff;
            int n16 = table[5704] & 0xff;
            int n17 = table[5705] & 0xff;
            int n18 = n16 + 32;
            int n19 = n18 / 3 - 6;
            int n20 = (n17 << 1) - 31;
            int n21 = (n19 >> 1) + 2;
            int n22 = (n20 >> 1) / 3 - 1;
            int n23 = (n21 << 2) + 32;
            int n24 = (n15 >> 1) / 3 - 1;
            int n25 = n15 >> 2;
            char[] modelChars2 = {(char) (n25 + 19 + n21), (char) (n18 + (n17 / 2 - 9)), (char) (n23 + 10 + n19),
                    (char) (n24 + n23), (char) ((n19 << 1) * 2 + 1 + ((n21 >> 1) - 2)), (char) (n20 + (n25 - 14)),
                    (char) ((n14 << 1) - 11 + (n18 - 21)), (char) (n22 + (n17 + 38))};
            modelMatch = model.contains(new String(modelChars2));
        }
        // Each fallback block runs only while no earlier candidate has matched, so its table bytes
        // are read only when needed.
        if (!modelMatch) {
            byte[] table = AppUtils.table;
            int q26 = table[7992] & 0xff;
            int q27 = table[7993] & 0xff;
            int q28 = table[7994] & 0xff;
            int q29 = table[7995] & 0xff;
            int q30 = table[7996] & 0xff;
            int q31 = q28 / 2;
            int q32 = q31 - 12;
            int q33 = (q26 >> 1) - 25;
            int q34 = q28 >> 4;
            int q35 = q34 - 2;
            int q36 = q27 / 9 + 0;
            int q37 = (q35 << 1) + 1;
            int q38 = q27 + 24;
            int q39 = q32 + 8;
            int q40 = (q30 << 3) + 30;
            int q41 = q29 - 6;
            int q42 = (q39 << 1) - 4;
            int q43 = q26 / 2 - 7;
            int q44 = q31 - 11;
            int q45 = q32 - 6;
            int q46 = q26 >> 2;
            int q47 = q46 - 22;
            int q48 = q46 - 2;
            int q49 = q36 - 2;
            int q50 = q44 / 11 + 0;
            int q51 = (q47 << 1) - 17;
            int q52 = (q28 >> 2) + 8;
            int q53 = (q43 >> 1) - 20;
            int q54 = q38 / 7 + 0;
            int q55 = (q48 << 1) + 1;
            int q56 = (q42 >> 1) + 3;
            int q57 = q38 / 5 + 0;
            int q58 = (q47 << 2) - 24;
            int q59 = (q45 << 1) + 38;
            int q60 = (q40 >> 2) / 6 + 0;
            int q61 = (q35 << 5) + 10;
            int q62 = q55 - 23;
            int q63 = (q60 << 2) * 4 + 3;
            int q64 = (q58 >> 1) + 15;
            int q65 = (q64 << 1) - 38;
            char[] modelChars3 = {(char) (q47 + q39), (char) ((q49 << 1) * 3 + 5 + ((q36 << 3) + 19)), (char) (q32 + q65),
                    (char) (q63 + (q61 - 43)), (char) (q36 * 2 + 2 + ((q41 << 1) + 11)), (char) (q51 + (q62 + 4)),
                    (char) (q33 + ((q44 >> 1) + 15)), (char) ((q59 >> 1) / 7 + 0 + q45), (char) (q42 + q37),
                    (char) (q48 + q53), (char) (q62 + (q34 + 2)), (char) ((q56 >> 1) + 9 + q35), (char) (q55 + q36),
                    (char) (q58 + q56), (char) (q57 + q38), (char) (q52 + q40), (char) (q59 + (q57 + 9)),
                    (char) (q54 + ((q27 >> 1) - 12)), (char) (q41 + (q32 + 28)), (char) (q61 + q49),
                    (char) ((q51 << 1) + 1 + (q47 + 22)), (char) (q32 + 0 + (q65 - 68)), (char) (q43 + q44),
                    (char) (q64 + q50), (char) (q60 + q63)};
            modelMatch = model.contains(new String(modelChars3));
        }
        if (!modelMatch) {
            byte[] table = AppUtils.table;
            int r66 = table[6665] & 0xff;
            int r67 = table[6666] & 0xff;
            int r68 = r66 * 3 + 1;
            char[] modelChars4 = {(char) (r67 + 19 + (r66 * 5 + 1)), (char) ((r66 << 4) - 25 + (r68 + 10)),
                    (char) (r68 + (r67 + 23))};
            // Unlike the three earlier tests, this one needs the whole model string to equal the
            // candidate, not just contain it.
            modelMatch = model.equals(new String(modelChars4));
        }
        modded |= modelMatch;

        byte[] vendorTable = AppUtils.table;
        // The ten-character manufacturer candidate is derived from the bytes at 1008 to 1012.
        int u14 = vendorTable[1008] & 0xff;
        int u15 = vendorTable[1009] & 0xff;
        int u16 = vendorTable[1010] & 0xff;
        int u17 = vendorTable[1011] & 0xff;
        int u18 = vendorTable[1012] & 0xff;
        byte vendorExtra = vendorTable[1013];
        int u19 = (u18 >> 2) / 62 + 0;
        int u20 = u15 / 3 - 14;
        int u21 = (u20 >> 2) - 2;
        int u22 = u20 >> 1;
        int u23 = u22 - 5;
        int u24 = u15 >> 1;
        int u25 = u24 - 30;
        int u26 = u16 - 13;
        int u27 = (u25 >> 5) / 3 + 0;
        int u28 = (u15 >> 4) - 1;
        int u29 = (u23 >> 1) - 5;
        int u30 = (u28 << 1) + 17;
        int u31 = u30 / 15 + 0;
        int u32 = u14 / 2 - 14;
        int u33 = u22 + 1;
        char[] manufacturerChars = {(char) (u19 + u20), (char) (u26 + 34 + u31), (char) ((u29 << 1) * 3 + 14 + u33),
                (char) (u17 * 13 + 7 + u29), (char) (u30 + u26), (char) (u32 + u27), (char) (u23 + (u24 - 40)),
                (char) (u20 + 11 + ((u31 << 3) + 0)), (char) (u21 + (u33 * 2 + 24)), (char) (u28 + u25)};
        // The non-short-circuit | evaluates both sides. The brand-and-device part holds only when
        // both fields start with the same decoded prefix the fingerprint check uses.
        modded |= manufacturer.contains(new String(manufacturerChars))
                | (brand.startsWith(MediaKeyState.decodePrefix(5216)) && device.startsWith(MediaKeyState.decodePrefix(5216)));

        byte[] hardwareTable = AppUtils.table;
        // The eight-character hardware candidate is derived from the bytes at 6426, 6427, 6429 and
        // 6430.
        int w34 = hardwareTable[6426] & 0xff;
        int w35 = hardwareTable[6427] & 0xff;
        byte hardwareExtra = hardwareTable[6428];
        int w36 = hardwareTable[6429] & 0xff;
        int w37 = hardwareTable[6430] & 0xff;
        int w38 = (w37 >> 2) - 4;
        int w39 = (w34 >> 3) + 7;
        int w40 = (w39 << 1) + 34;
        int w41 = (w38 << 1) + 3;
        int w42 = w40 + 0;
        int w43 = w35 / 2;
        int w44 = w42 / 3 - 5;
        int w45 = w39 - 3;
        char[] hardwareChars = {(char) (w44 + ((w36 << 1) - 4)), (char) (w43 + 0 + (w43 - 21)), (char) (w41 + 10 + w41),
                (char) (w38 * 3 + 11 + w45), (char) (w40 + (w45 + 2)), (char) (w38 + (w37 - 26)),
                (char) (w42 + ((w34 >> 1) - 32)), (char) (w37 - 27 + w39)};
        // qemu also flags the device when it holds anything other than an empty string or "0". For
        // example "1" sets modded, while a failed property read does not.
        modded |= hardware.contains(new String(hardwareChars))
                | (!AppUtils.isNullOrEmpty(qemu) && !qemu.equals("0"));
        // By this point every environment check has been evaluated, so abort is reached from them
        // at most once, whichever check matched.
        if (modded) {
            MediaKeyState.abort();
        }
        // The signature check runs whatever the environment result was.
        if (mayPirate(context)) {
            MediaKeyState.abort();
        }
        // get user settings.
        String session = PreferenceStore2.getInstance(getApplicationContext()).getSession();
        DeviceWrapper dInfo = AppUtils.buildDeviceInfo(getApplicationContext());
        long lastNotifId = PreferenceStore2.getInstance(getApplicationContext()).getLastNotifId();
        long accountLbVersion = PreferenceStore2.getInstance(getApplicationContext()).getAccount().getLbVersion();
        // The request combines the stored session, device info from AppUtils, the last
        // notification id and the account's getLbVersion value. The third argument is passed as
        // null.
        KeepUpdateRequest request = new KeepUpdateRequest(session, dInfo, null, lastNotifId, accountLbVersion);
        KeepUpdateCallback2 keepUpdateCallback = new KeepUpdateCallback2(KeepUpdateWorker.this);
        // KeepUpdateResponseCallback wraps KeepUpdateCallback2, which holds this worker so the
        // response can be reported back to it.
        KeepUpdateResponseCallback newCallback = new KeepUpdateResponseCallback(Communicator.context, keepUpdateCallback);
        Communicator.getPostService().keepUpdate(request, newCallback);
        // Blocks until KeepUpdateCallback2 calls finish.
        return super.doWork();
    }

    /**
     * Returns false only when some signing certificate's digest, Base64-encoded and trimmed,
     * equals correctSignature. An empty list, no match, or any exception yields true, for example
     * a package lookup failure, an unknown algorithm name or a null signatures array.
     */
    private boolean mayPirate(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            String correctSignature = "3Qp3dwtkwwaKdkUWZHH7vc42xfc=";
            String currentSignature = "";
            String correctMessage = "correctSignature: \"" + correctSignature + "\" len:" + correctSignature.length();

            // Each certificate is hashed on its own and the loop returns at the first match, so
            // one matching certificate among several is enough.
            for (android.content.pm.Signature tmpSig : info.signatures) {
                // digest algorithm name, decoded from the lookup table and reversed
                byte[] table = AppUtils.table;
                int s47 = table[1908] & 0xff;
                int s48 = table[1909] & 0xff;
                int s49 = s47 * 7 + 3;
                int s50 = (s48 >> 1) / 3 - 8;
                int s51 = s49 + 3;
                char[] digestChars = {(char) (s51 + s49), (char) (s49 + 8 + s50),
                        (char) ((s51 >> 3) / 2 + 0 + (s51 * 2 + 13))};
                // The derived characters are reversed before use as the algorithm name. An
                // unrecognised name throws NoSuchAlgorithmException, which the outer catch turns
                // into a true result.
                MessageDigest md = MessageDigest.getInstance(new StringBuilder(new String(digestChars)).reverse().toString());
                md.update(tmpSig.toByteArray());
                // Base64.DEFAULT ends its output with a line break, which is why the comparison
                // below trims currentSignature.
                currentSignature = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                String currentMessage = "currentSignature: \"" + currentSignature + "\" len:" + currentSignature.length();
                if (correctSignature.equals(currentSignature.trim())) {
                    return false;
                }
            }

        } catch (Exception e) {

        }
        // Reached when no certificate matched or anything in the try block threw.
        return true;

    }
}
