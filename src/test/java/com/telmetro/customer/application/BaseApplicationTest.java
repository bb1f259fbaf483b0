package com.telmetro.customer.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.telmetro.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void manifestApplicationStartsWithItsResources() {
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getInstace());
        assertEquals("德阳商圈", BaseApplication.getInstace().getString(R.string.app_name));
    }
}
