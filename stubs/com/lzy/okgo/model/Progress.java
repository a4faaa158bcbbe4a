// Stand-in for OkGo's Progress: bytes written so far, total bytes (-1 if unknown), fraction done.
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;
    public float fraction;
}
