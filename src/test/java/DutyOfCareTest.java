/*
 * Checks that a DutyOfCare built from an Amadeus client has a non-null diseases field.
 */
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import com.dalrotia.Amadeus;
import com.dalrotia.DutyOfCare;

class DutyOfCareTest {

	@Test
	void donneLApiDiseasesDuClient() {
		assertNotNull(new DutyOfCare(new Amadeus()).diseases);
	}
}
