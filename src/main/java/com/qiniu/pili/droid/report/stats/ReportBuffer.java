/*
 * Process-wide text store with two independent buffers, one for report lines and one for errors,
 * each guarded by its own lock. Callers append until a size cap is reached, read the whole
 * contents with getBuffer or getErrorBuffer, and empty them with clear or clearError.
 */
package com.qiniu.pili.droid.report.stats;

public final class ReportBuffer {

    /**
     * Returns the single instance held by ReportBufferHolder.
     */
    public static ReportBuffer getInstance() {
        return ReportBufferHolder.instance;
    }

    private Object bufferLock = new Object();
    private Object errorLock = new Object();

    private StringBuilder buffer = new StringBuilder();
    private StringBuilder errorBuffer = new StringBuilder();

    public boolean append(String append) {
        if (append != null && !append.equals("")) {
            // The cap is checked before appending, so it decides when appends stop rather than
            // bounding the final length: at 65,000 chars a 1,000-char line is still accepted,
            // giving 66,000, and every later call returns false until clear runs.
            if (buffer.length() > 64 * 1024) {
                return false;
            }
            try {
                synchronized (bufferLock) {
                    buffer.append(append);
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            return true;
        } else {
            return false;
        }
    }

    public void clear() {
        synchronized (bufferLock) {
            buffer.delete(0, buffer.length());
        }
    }

    public boolean appendError(String append) {
        if(append != null && !append.equals("")) {
            if(errorBuffer.length() > 64 * 1024) {
                return false;
            }
            try {
                synchronized (errorLock) {
                    errorBuffer.append(append);
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            return true;
        } else {
            return false;
        }
    }

    public void clearError() {
        synchronized (errorLock) {
            errorBuffer.delete(0, errorBuffer.length());
        }
    }

    /**
     * Returns null rather than an empty string when nothing has been appended.
     */
    public String getBuffer() {
        if(buffer != null && buffer.length() != 0) {
            synchronized (bufferLock) {
                return buffer.toString();
            }
        } else {
            return null;
        }
    }

    public String getErrorBuffer() {
        if(errorBuffer != null && errorBuffer.length() != 0) {
            synchronized (errorLock) {
                return errorBuffer.toString();
            }
        } else {
            return null;
        }
    }

}
