/*
 * Declares the app's main Android activity, relying entirely on Capacitor's BridgeActivity.
 */
package com.mibemex.app;

import com.getcapacitor.BridgeActivity;

/**
 * The empty body adds no overrides, so all behavior is inherited.
 */
public class MainActivity extends BridgeActivity {}
