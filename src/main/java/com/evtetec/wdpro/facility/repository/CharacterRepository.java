package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.dash.Result;

/**
 * Repository for character data. Each lookup returns a Result that carries either the value or an
 * error code.
 */
public interface CharacterRepository {

    /**
     * Retrieve character with given id.
     *
     * @param id character id
     * @return a Result wrapping a Character instance on success;
     * Result stores error code on failure.
     */
    Result<com.evtetec.wdpro.facility.model.Character> getCharacterById(final String id);

    /**
     * Retrieve all characters from the data model
     *
     * @return a Result wrapping the characters on success;
     * Result stores error code on failure.
     */
    Result<com.evtetec.wdpro.facility.model.Character> getAllCharacters();
}
