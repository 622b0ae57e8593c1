/*
 * Checks, under Robolectric with a plain Application, that the resource ids the code holds match
 * the app's linked resource table. One test reads every static int field of the listed holder
 * classes by reflection and compares each field's name with the entry name its value resolves to.
 * The other test checks that a few literal ids resolve to the expected resource types.
 */
package ir.zennetro.mybook;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The numeric ids that the code holds resolve to the resources of the same name in the linked table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {
    /**
     * Simple class names that are looked up in package "unnamed". A name with no class behind it
     * makes Class.forName throw ClassNotFoundException and fails the test.
     */
    private static final String[] HOLDERS = {"AppStrings", "StringResources", "CropIds", "AttrIds", "ResourceIds3",
            "ColorIds", "CardViewResources", "DimenResources", "DrawableRes2", "DrawableRes", "DrawableResources",
            "IdRes", "ViewIds", "ResourceIds4", "SupportLayoutIds", "CardViewStyleIds"};

    @Test
    public void holderIdsResolveToTheirNames() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // One literal id is checked directly, before the reflective loop.
        assertEquals("abc_ab_share_pack_mtrl_alpha", res.getResourceEntryName(2131165190));
        int checked = 0;
        for (String holder : HOLDERS) {
            for (Field f : Class.forName("unnamed." + holder).getDeclaredFields()) {
                // Instance fields and non-int fields are skipped, so only static int constants are
                // compared.
                if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                // Style entries carry dots where their field names carry underscores, so
                // "Base.Theme" is compared as "Base_Theme". An id that is missing from the table
                // makes getResourceEntryName throw Resources.NotFoundException.
                String name = res.getResourceEntryName(f.getInt(null)).replace('.', '_');
                assertEquals(holder + "." + f.getName(), f.getName(), name);
                checked++;
            }
        }
        // Keeps the test from passing with nothing checked, for example if the holders had no
        // static int fields.
        assertEquals(true, checked > 1000);
    }

    @Test
    public void literalIdsOfTheCodeKeepTheirType() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // getResourceTypeName gives only the type part of the resource, such as "layout" or "id",
        // not the entry name.
        assertEquals("layout", res.getResourceTypeName(2131492937));   // SendGiftFragment's layout
        assertEquals("id", res.getResourceTypeName(2131296726));       // its send button
        assertEquals("anim", res.getResourceTypeName(0x7f010020));     // FilteredBooksFragment's animation
        assertEquals("raw", res.getResourceTypeName(2131689474));      // the reader's stylesheet
    }
}
