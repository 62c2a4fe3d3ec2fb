import java.time.ZoneId;
import java.time.ZonedDateTime;

public class NewDate {

	  public static void main(String[] args) {

	    // Prints local time, zone and New York time 200 times; the length of the pause between
	    // prints depends on CPU speed.
	    for(int i=1; i<=200; i++)
	      {
	    	// busy-wait delay between two prints
	    	for(int j=1; j<=2000000000; j++) {

	    	}
	      // Get current time
	      System.out.println(ZonedDateTime.now());

	      // Get current timezone
	      System.out.println("Get current timezone "+ZonedDateTime.now().getZone() );

	      // Get time of different timezone
	      System.out.println("Get time of different timezone: "
	        +ZonedDateTime.now(ZoneId.of("America/New_York")));
	    }
	  }
}
