package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class NearestValueFinder {

    /**
     * Returns the entry closest to value; on a tie the lowest index wins because only a strictly
     * smaller distance replaces the best. An empty array throws at availableValues[0].
     */
    public static final int findNearestValue(int value, int[] availableValues) {
        // Initialize nearest index and distance
        int nearestIndex = 0;
        // Math.abs overflows for far-apart ints, e.g. MIN_VALUE against a positive value, so
        // extreme inputs can pick a wrong entry.
        int nearestDistance = Math.abs(availableValues[0] - value);

        // Iterate through available values to find minimal distance
        for (int i = 1, size = availableValues.length; i < size; i++) {
            int distance = Math.abs(availableValues[i] - value);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearestIndex = i;
            }
        }

        // Check if the requested value matches the nearest value
        if (value != availableValues[nearestIndex]) {
            // Inclusive range over every index, step 1, so the log shows the whole array in order.
            IndexRange indices = new IndexRange(0, availableValues.length - 1, 1);
            ArrayList<Integer> availableValuesList = new ArrayList<>(CollectionHelpers.sizeOrDefault(indices));
            Iterator iterator = indices.iterator();
            // Build list of available values
            while (true) {
                IndexRangeIterator indexIterator = (IndexRangeIterator) iterator;
                if (!indexIterator.hasNext) {
                    break;
                }
                availableValuesList.add(Integer.valueOf(availableValues[indexIterator.nextInt()]));
            }
            // Log available values and adjusted nearest value
            Log.d("nearestValue", "Available values: " + availableValuesList);
            Log.d("nearestValue", "Adjusted to: " + availableValues[nearestIndex]);
        }

        // Return the nearest value
        return availableValues[nearestIndex];
    }
}
