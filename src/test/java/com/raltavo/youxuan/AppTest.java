/*
 * Subclasses inherit the runner and both hooks: backend runs once per test class before any test,
 * and newProcess runs before each test, nulling two static fields so no test sees objects left by
 * an earlier one.
 */
package com.raltavo.youxuan;

import com.raltavo.youxuan.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Base of the app's tests: runs under Robolectric with the backend stand-in started. Statics the
 * app keeps across a process (EventBus's default bus, the shared toast) start empty in each test,
 * as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @BeforeClass
    public static void backend() {
        Screens.backend();
    }

    @Before
    public void newProcess() throws Exception {
        clear(EventBus.class, "defaultInstance");
        clear(ToastUtils.class, "toast");
    }

    private static void clear(Class<?> type, String name) throws Exception {
        // Looks the private field up by name; if the library renames it, NoSuchFieldException
        // fails every test.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
