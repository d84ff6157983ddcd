package com.obberex.app.bric.ui.view.chart;

/**
 * Positions that the chart reports while it draws: each selected point, the first point's x while
 * history loads, and the index of the last point on screen.
 */
public interface OnKChartAnimalListener {

    void currentPosition(Object values, float xCoordinateValue, float yCoordinateValue);

    void currentFirstXPosition(float xCoordinateValue);

    void currentLastPosition(int lastDataIndex);
}
