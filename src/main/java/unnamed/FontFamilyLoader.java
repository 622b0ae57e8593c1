/*
 * Builds Typefaces from raw font data through the platform's FontFamily class, which is reached by
 * reflection. A static block resolves the FontFamily constructor, its addFontWeightStyle method
 * and Typeface.createFromFamiliesWithDefault once. The helpers newFontFamily, addFontToFamily and
 * createTypefaceFromFamily wrap those handles and rethrow reflective failures as RuntimeException.
 * Both creation paths follow the same order: make an empty family, add one buffer per font entry,
 * and return null as soon as a buffer is missing or a font is rejected. Otherwise they wrap the
 * family in a one-element array and create the Typeface from it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CancellationSignal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;

public class FontFamilyLoader extends ItemAdapter {
    public static final Constructor<?> familyConstructor;
    public static final Class<?> familyClass;
    public static final Method addFontWeightStyleMethod;
    public static final Method createFromFamiliesMethod;

    // Looks up the hidden FontFamily API by reflection; everything stays null if it is missing.
    static {
        Class<?> fontFamilyClass = null;
        Constructor<?> contructorTemp = null;
        Method methodAddFontWeightStyle = null;
        Method createFromFamiliesWithDefaultMethod = null;
        try {
            fontFamilyClass = Class.forName("android.graphics.FontFamily");
            contructorTemp = fontFamilyClass.getConstructor(new Class[0]);
            methodAddFontWeightStyle = fontFamilyClass.getMethod("addFontWeightStyle", new Class[]{ByteBuffer.class, Integer.TYPE, List.class, Integer.TYPE, Boolean.TYPE});
            // createFromFamiliesWithDefault takes a FontFamily array. Because the class is only
            // known at run time, the array type is taken from a throwaway one-element array
            // instance.
            Class<?> classArray = Array.newInstance(fontFamilyClass, 1).getClass();
            createFromFamiliesWithDefaultMethod = Typeface.class.getMethod("createFromFamiliesWithDefault", new Class[]{classArray});
        } catch (ClassNotFoundException e) {
            e.getClass().getName();
            fontFamilyClass = null;
            contructorTemp = null;
            methodAddFontWeightStyle = null;
            createFromFamiliesWithDefaultMethod = null;
        } catch (NoSuchMethodException e) {
            e.getClass().getName();
            fontFamilyClass = null;
            contructorTemp = null;
            methodAddFontWeightStyle = null;
            createFromFamiliesWithDefaultMethod = null;
        }
        familyConstructor = contructorTemp;
        familyClass = fontFamilyClass;
        addFontWeightStyleMethod = methodAddFontWeightStyle;
        createFromFamiliesMethod = createFromFamiliesWithDefaultMethod;
    }

    /**
     * This helper needs the static lookup to have succeeded, because familyConstructor is used
     * here without a null check.
     */
    public static Object newFontFamily() {
        Object fontFamily;
        try {
            fontFamily = familyConstructor.newInstance(new Object[0]);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
        return fontFamily;
    }

    public static boolean addFontToFamily(Object objFamily, ByteBuffer font, int ttcIndex, int weight, boolean italic) {
        boolean result;
        try {
            // The List argument of addFontWeightStyle is passed as null. The Boolean result is
            // unboxed, and callers treat false as a rejected font.
            result = ((Boolean) addFontWeightStyleMethod.invoke(objFamily, new Object[]{font, Integer.valueOf(ttcIndex), null, Integer.valueOf(weight), Boolean.valueOf(italic)})).booleanValue();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    public static Typeface createTypefaceFromFamily(Object objFamily) {
        Typeface typeface;
        try {
            // Wraps the single family in an array of the type resolved in the static block. The
            // static method is then invoked with a null receiver.
            Object array = Array.newInstance(familyClass, 1);
            Array.set(array, 0, objFamily);
            typeface = (Typeface) createFromFamiliesMethod.invoke(null, new Object[]{array});
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
        return typeface;
    }

    @Override
    public Typeface createFromFonts(Context context, CancellationSignal cancel, ItemModel.FontRequestEntry[] fonts, int weight) {
        Object family = newFontFamily();
        BaseMap baseMap = new BaseMap();
        for (ItemModel.FontRequestEntry fontRequestEntry : fonts) {
            Uri uri = fontRequestEntry.uri;
            ByteBuffer byteBuffer = (ByteBuffer) baseMap.get(uri);
            if (byteBuffer == null) {
                byteBuffer = AnimatorCompat.getFontBuffer(context, cancel, uri);
                baseMap.put(uri, byteBuffer);
            }
            if (!addFontToFamily(family, byteBuffer, fontRequestEntry.weight, fontRequestEntry.italic, fontRequestEntry.ttcIndex)) {
                return null;
            }
        }
        return Typeface.create(createTypefaceFromFamily(family), weight);
    }

    @Override
    public Typeface createFromFamily(Context context, FontFamilyFiles families, Resources res, int style) {
        ByteBuffer mapBuffer;
        Object family = newFontFamily();
        for (FontFileEntry fontFileEntry : families.entries) {
            int resourceId = fontFileEntry.resourceId;
            // Each entry asks for its own cache file. A null file, a failed copy and an
            // IOException all leave mapBuffer null, and any of them ends the whole method with
            // null.
            File cacheFile = AnimatorCompat.getCacheFile(context);
            if (cacheFile != null) {
                try {
                    if (AnimatorCompat.writeResourceToFile(cacheFile, res, resourceId)) {
                        try (FileInputStream inputStream = new FileInputStream(cacheFile)) {
                            FileChannel channel = inputStream.getChannel();
                            mapBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
                        }
                    } else {
                        mapBuffer = null;
                    }
                    cacheFile.delete();
                } catch (IOException e) {
                    mapBuffer = null;
                    cacheFile.delete();
                } catch (Throwable throwable) {
                    cacheFile.delete();
                    throw throwable;
                }
            } else {
                mapBuffer = null;
            }
            if (mapBuffer == null) {
                return null;
            }
            if (!addFontToFamily(family, mapBuffer, fontFileEntry.ttcIndex, fontFileEntry.weight, fontFileEntry.italic)) {
                return null;
            }
        }
        // Unlike createFromFonts, no style is applied here; the family's Typeface is returned as
        // created.
        return createTypefaceFromFamily(family);
    }
}
