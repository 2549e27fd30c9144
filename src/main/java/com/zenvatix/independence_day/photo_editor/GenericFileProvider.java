/*
 * Extends FileProvider with no added behavior, inheriting how it shares files through content
 * URIs.
 */
package com.zenvatix.independence_day.photo_editor;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
