package com.ab.xp;

public final class BuildConfig 
{
   public static final boolean DEBUG;
   static {
      boolean debug = false;
      // Obfuscated state machine: each state string's hash selects the next step.
      String state = "\u06e8\u06eb\u06df\u06d7\u06db\u06dc\u06e7\u06da\u06e5\u06e2\u06e1\u06e6\u06dc\u06e5\u06d7\u06d7\u06d9\u06da\u06e8\u06d9\u06d7\u06da\u06ec\u06d7\u06e6\u06e4\u06d7\u06dc\u06e2";
      while (true) {
         int key = state.hashCode() ^ 0x3d4 ^ 0x6e ^ 0x2c8 ^ 0xf0c749c3;
         switch (key) {
            case -2139243627:
                       break;
            case -1709189516: debug = Boolean.parseBoolean("true");
                       state = "\u06df\u06d9\u06d8\u06d8\u06e6\u06dc\u06e1\u06d8\u06e2\u06d8\u06dc\u06d8\u06da\u06ec\u06e1\u06e2\u06e7\u06e6\u06d8\u06e0\u06dc\u06eb\u06eb\u06db\u06e4\u06d8\u06d8\u06d8\u06e8\u06e6\u06e0\u06e2\u06d9\u06d7";
                       continue;
            default:
                       continue;
         }
         break;
      }
      DEBUG = debug;
   }
   public static final String APPLICATION_ID 
   = "com.ab.xp";
   public static final String BUILD_TYPE 
   = "debug";
}
