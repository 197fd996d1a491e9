/*
 * Maps a pixel width to an ImageSize by counting how many bucket widths it exceeds.
 */
package com.jalritor.app.utils.image;

public class ImageSizeBucket {
    private static int[] bucketWidths = new int[] { 432, 648, 864, 1080, 1296 };
    private static ImageSize[] bucketSizes = new ImageSize[] {
            ImageSize.XXS,
            ImageSize.XS,
            ImageSize.S,
            ImageSize.M,
            ImageSize.L,
    };

    /**
     * Width 700 exceeds 432 and 648 but not 864, which gives index 2 and S. A width of 432 or less
     * gives XXS, and 2000 exceeds all five, is clamped to index 4 and gives L.
     */
    public static ImageSize forWidth(int width) {
        int index = 0;
        for (int bucketWidth : bucketWidths) {
            if (width > bucketWidth) {
                index++;
            } else {
                break;
            }
        }
        index = Math.min(bucketWidths.length - 1, index);
        index = Math.max(index, 0);

        return bucketSizes[index];
    }
}
