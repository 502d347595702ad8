package pb.lofe.fastcrops.uil;

public class Random {
    /**
     * Returns min to min+count-1, so nextInt(1, 3) gives 1, 2 or 3.
     */
    public static int nextInt(int min, int count) {
        return min + (int) (next() * count);
    }

    /**
     * The chance is a percentage: 57 is true 57% of the time.
     */
    public static boolean nextBool(double chance) {
        return (next() < (chance / 100));
    }

    public static double next() {
        return Math.random();
    }
}
