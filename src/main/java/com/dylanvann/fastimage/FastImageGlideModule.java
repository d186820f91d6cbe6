/*
 * Declares an empty final subclass of BaseGlideModule that adds no behaviour of its own.
 */
package com.dylanvann.fastimage;

import glidemodule.BaseGlideModule;

public final class FastImageGlideModule extends BaseGlideModule { }
