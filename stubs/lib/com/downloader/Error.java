// Stand-in for PRDownloader's Error: the HTTP status and message of a failed download (status 0
// and the exception's text when the connection failed).
package com.downloader;

public class Error {
    private final int responseCode;
    private final String serverErrorMessage;

    Error(int responseCode, String serverErrorMessage) {
        this.responseCode = responseCode;
        this.serverErrorMessage = serverErrorMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }
}
