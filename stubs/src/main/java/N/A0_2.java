// Stand-in for AndroidX's WindowInsetsCompat: four system-window insets.
package N;

import F.f_2;

public class A0_2 {
    public static class Impl {
        public f_2 j() {
            return f_2.e;
        }

        public A0_2 c() {
            return new A0_2();
        }
    }

    public Impl a = new Impl();

    /**
     * Fixed 0 here, unlike AndroidX, which reports the real inset.
     */
    public int a() {
        return 0;
    }

    public int b() {
        return 0;
    }

    public int c() {
        return 0;
    }

    public int d() {
        return 0;
    }
}
