/*
 * An empty final class with no fields, methods or behaviour.
 */
package com.eltevo.instaloader;

public final class App_ComponentTreeDeps {}
