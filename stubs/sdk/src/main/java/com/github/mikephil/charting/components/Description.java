// Stand-in for the chart library's Description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
