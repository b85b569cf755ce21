/*
 * Four measured connection quality levels, worst to best, plus UNKNOWN.
 */
package app.downloader.network;

/**
 * Measured quality of the network connection.
 */
public enum ConnectionQuality {
    POOR, MODERATE, GOOD, EXCELLENT, UNKNOWN
}
