/* Stand-in for achartengine (not served): see stubs/README.md. */
package org.achartengine.chart;

public enum PointStyle { X, CIRCLE, TRIANGLE, SQUARE, DIAMOND, POINT }
