/*
 * A mutable holder: netRespCode starts at -1 and respStr at null until filled.
 */
package com.selrivia.practiceapp.network;

/**
 * Result of a request: 100 on success, otherwise an error code; the body as text.
 */
public class NetworkResponse {
    public int netRespCode = -1;
    public String respStr = null;
}
