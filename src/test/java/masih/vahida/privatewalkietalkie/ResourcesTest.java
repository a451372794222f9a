/*
 * Checks under Robolectric that fixed numeric ids from the app's code still match resources: one
 * layout id inflates with a Toolbar, a DrawerLayout and a NavigationView under fixed view ids,
 * fade_in is an anim resource that loads, and one drawable keeps a fixed id. If resource ids are
 * renumbered, these fixed numbers stop matching and this test is the first to fail.
 */
package masih.vahida.privatewalkietalkie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void numericIdsOfTheCodeResolveToTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        // With a null parent, inflate returns the layout's root, and the fixed view ids are looked
        // up under it.
        View main = LayoutInflater.from(context).inflate(2131427367, null);
        assertTrue(main.findViewById(2131231484) instanceof Toolbar);
        assertTrue(main.findViewById(2131231120) instanceof DrawerLayout);
        assertTrue(main.findViewById(2131231289) instanceof NavigationView);
        assertEquals("anim", context.getResources().getResourceTypeName(R.anim.fade_in));
        assertEquals(0x7f01, R.anim.fade_in >>> 16);
        AnimationUtils.loadAnimation(context, R.anim.fade_in);
        assertEquals(2131165569, R.drawable.button_en_small);
    }
}
