package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.Blockout;

import java.util.List;

/**
 * An interface for Repository classes that retrieve blockout data.
 */
public interface BlockoutsRepository {

    /**
     * Retrieves a List of blockouts of a given type.
     *
     * @param type the type of the blockout
     * @return the list of blockouts
     * */
    List<Blockout> getBlockoutByType(Blockout.BlockoutType type);

}
