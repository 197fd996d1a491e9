/*
 * Crops a video to a centred 4:3 frame. It reads the frame size and rotation with
 * MediaMetadataRetriever, builds an ffmpeg command line and passes it to a native executor. The
 * static block loads the FFmpeg shared libraries and the executor when the class is first used; a
 * load error is printed and not rethrown. execute turns the command string into the argument array
 * that the native run method takes.
 */
package com.jalritor.app.utils;

import android.content.res.Resources;
import android.media.MediaMetadataRetriever;

import java.io.FileInputStream;

public class FFMpegHelper {
    static {
        try {
            // Base libraries such as avutil are loaded before those built on them, and the
            // executor comes last.
            System.loadLibrary("avutil");
            System.loadLibrary("swresample");
            System.loadLibrary("avcodec");
            System.loadLibrary("avformat");
            System.loadLibrary("swscale");
            System.loadLibrary("avfilter");
            System.loadLibrary("avdevice");
            System.loadLibrary("postproc");
            System.loadLibrary("ffmpegexecutor");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    private static native int run(int handleId, String[] command);

    // Splits on spaces; a '?' inside an argument stands for a literal space.
    private static int execute(String command) {
        // The file paths are placed in the command as they are, so a path can only hold a space if
        // it is written with '?'. For example, "a?b.mp4" becomes the single argument "a b.mp4".
        String[] arguments = command.split(" ");
        for (int i = 0; i < arguments.length; i++) {
            arguments[i] = arguments[i].replace("?", " ");
        }
        return run(2, arguments);
    }

    public static int cropVideo(String in, String out) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            FileInputStream inputStream = new FileInputStream(in);
            retriever.setDataSource(inputStream.getFD());
            inputStream.close();
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            int width = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            // At 90 or 270 degrees the stored frame is sideways, so width and height are swapped
            // to get the upright frame the crop is computed on.
            if (rotation.equalsIgnoreCase("90") || rotation.equalsIgnoreCase("270")) {
                width = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                height = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            }

            // Keeps a centred 4:3 band, using the full width when the frame is tall enough and the
            // full height otherwise. For 1080x1920, cropHeight is 810 and startY is 555.
            int cropWidth = width;
            int cropHeight = width * 3 / 4;
            if (cropHeight > height) {
                // In the landscape case, 1920x1080 gives cropHeight 1440, which exceeds 1080. So
                // the crop becomes 1440x1080 with startX 240 and startY 0.
                cropWidth = height * 4 / 3;
                cropHeight = height;
            }
            int startX = (width - cropWidth) / 2;
            int startY = (height - cropHeight) / 2;

            // -y overwrites the output, crop takes width:height:x:y, and -c:a copy keeps the audio
            // without re-encoding it.
            String ffmpegCommand = String.format("ffmpeg -y -i %s -filter:v crop=%d:%d:%d:%d -c:a copy %s", in, cropWidth, cropHeight, startX, startY, out);
            return execute(ffmpegCommand);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 means reading the metadata or building the command threw; otherwise the native result
        // is returned.
        return -1;
    }
}
