// Stand-in for FastBle's scan rule (BleScanRuleConfig and its Builder), under the obfuscated name b3.b_2.
package b3;

public class b_2 {
    private long scanTimeOut = 10000L;

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class a_2 {
        private long scanTimeOut = 10000L;

        /** Scan time in ms; 0 or less scans until cancelled. */
        public a_2 c(long timeOut) {
            this.scanTimeOut = timeOut;
            return this;
        }

        public b_2 b() {
            b_2 rule = new b_2();
            rule.scanTimeOut = scanTimeOut;
            return rule;
        }
    }
}
