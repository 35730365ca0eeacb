package com.pelrorex.app;

import static org.junit.Assert.assertEquals;

import org.junit.rules.ExternalResource;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Fails the test when the app's request chains hand an error to RxJava instead of to an observer
 * (a crash on a device).
 */
public class NoRxErrors extends ExternalResource {

    private final List<Throwable> errors = new ArrayList<>();

    @Override
    protected void before() {
        RxJavaPlugins.setErrorHandler(errors::add);
    }

    @Override
    protected void after() {
        RxJavaPlugins.reset();
        assertEquals(new ArrayList<Throwable>(), errors);
    }
}
