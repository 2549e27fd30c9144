/*
 * Names the five sticker categories that choose which image list the grid shows.
 */
package com.zenvatix.independence_day.photo_editor;

/**
 * Sticker type enum
 */
public enum StickerType {
    SHIRTS,
    BANNERS,
    CAPS,
    STICKERS,
    GLASSES
}
