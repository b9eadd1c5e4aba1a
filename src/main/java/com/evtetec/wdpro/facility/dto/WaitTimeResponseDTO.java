/*
 * Wraps the list of wait-time entries in one response.
 */
package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.facility.model.WaitTimeInfo;

import java.util.List;

public class WaitTimeResponseDTO {
    public List<WaitTimeInfo> entries;
}
